/*
 * Implements the ExtendedMediaPlayback trait on top of a MatterTraitClient and an attribute
 * snapshot passed in at construction. Attribute getters forward to that snapshot by delegation.
 * Each of the two commands, ClosedCaptioningOn and SetRepeat, has a suspend form that calls
 * sendCommand and a batchable form that wraps createObjectCommand in a BatchableCommand. Both
 * forms get their request from one private builder, so they pass the same id, request and adapter.
 * Support checks look up tags in the snapshot's attributeList and acceptedCommandList.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedMediaPlayback over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedMediaPlaybackImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedMediaPlaybackTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedMediaPlayback, ExtendedMediaPlaybackTrait.Attributes by attributes {

  /**
   * Shared by closedCaptioningOn and closedCaptioningOnBatchable, so both forms put the two
   * strings into the same request fields in the same order.
   */
  private fun closedCaptioningOnRequest(userQueryLanguage: String, closedCaptioningLanguage: String): ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request {
    return ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request(userQueryLanguage, closedCaptioningLanguage)
  }

  override suspend fun closedCaptioningOn(userQueryLanguage: String, closedCaptioningLanguage: String): Unit =
    sendCommand(ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.requestId, closedCaptioningOnRequest(userQueryLanguage, closedCaptioningLanguage), ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request.Adapter, false)

  /**
   * Passes the same four arguments as closedCaptioningOn, but to createObjectCommand, so nothing
   * is sent by this call itself.
   */
  override fun closedCaptioningOnBatchable(userQueryLanguage: String, closedCaptioningLanguage: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.requestId, closedCaptioningOnRequest(userQueryLanguage, closedCaptioningLanguage), ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request.Adapter, false)
    )

  /**
   * Single builder for both SetRepeat forms, keeping isOn and isSingle in that order.
   */
  private fun setRepeatRequest(isOn: Boolean, isSingle: Boolean): ExtendedMediaPlaybackTrait.SetRepeatCommand.Request {
    return ExtendedMediaPlaybackTrait.SetRepeatCommand.Request(isOn, isSingle)
  }

  override suspend fun setRepeat(isOn: Boolean, isSingle: Boolean): Unit =
    sendCommand(ExtendedMediaPlaybackTrait.SetRepeatCommand.requestId, setRepeatRequest(isOn, isSingle), ExtendedMediaPlaybackTrait.SetRepeatCommand.Request.Adapter, false)

  override fun setRepeatBatchable(isOn: Boolean, isSingle: Boolean): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedMediaPlaybackTrait.SetRepeatCommand.requestId, setRepeatRequest(isOn, isSingle), ExtendedMediaPlaybackTrait.SetRepeatCommand.Request.Adapter, false)
    )

  /**
   * True only when the attribute's tag is in attributeList. A snapshot from
   * ExtendedMediaPlaybackTrait.Attributes.Adapter.read always lists 0xfff8, 0xfff9, 0xfffb, 0xfffc
   * and 0xfffd.
   */
  override fun supports(attribute: ExtendedMediaPlayback.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks up the command's tag in acceptedCommandList, so an empty list makes every command
   * unsupported.
   */
  override fun supports(command: ExtendedMediaPlayback.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is ExtendedMediaPlaybackImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the two values that equals compares, so equal instances hash alike; for example,
   * hashes 2 and 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
