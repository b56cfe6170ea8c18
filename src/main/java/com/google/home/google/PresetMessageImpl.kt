/*
 * Implements PresetMessage by delegating every attribute getter to the parsed attributes,
 * answering supports from the attribute and accepted-command lists held there, and turning
 * playPresetMessage into a PlayPresetMessageCommand.Request encoded with that request's Adapter.
 * Equality and hashing use only metadata and attributes, so the client plays no part in them.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** PresetMessage over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class PresetMessageImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: PresetMessageTrait.Attributes,
) : MatterTraitImpl(metadata, client), PresetMessage, PresetMessageTrait.Attributes by attributes {

  private fun playPresetMessageRequest(phraseType: String): PresetMessageTrait.PlayPresetMessageCommand.Request {
    return PresetMessageTrait.PlayPresetMessageCommand.Request(phraseType)
  }

  override suspend fun playPresetMessage(phraseType: String): Unit =
    sendCommand(PresetMessageTrait.PlayPresetMessageCommand.requestId, playPresetMessageRequest(phraseType), PresetMessageTrait.PlayPresetMessageCommand.Request.Adapter, false)

  /**
   * Builds the same request as playPresetMessage but gives it to createObjectCommand and wraps the
   * result instead of calling sendCommand, so nothing here suspends.
   */
  override fun playPresetMessageBatchable(phraseType: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(PresetMessageTrait.PlayPresetMessageCommand.requestId, playPresetMessageRequest(phraseType), PresetMessageTrait.PlayPresetMessageCommand.Request.Adapter, false)
    )

  /**
   * A tag missing from attributeList, as for availablePhraseTypes when the payload held no value,
   * gives false.
   */
  override fun supports(attribute: PresetMessage.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: PresetMessage.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is PresetMessageImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Metadata is left out, so two instances that differ only in metadata print the same text.
   */
  override fun toString(): String = attributes.toString()
}
