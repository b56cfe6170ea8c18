/*
 * Implements OnOff on top of MatterTraitImpl, with attribute reads delegated to the attributes
 * snapshot. Every command passes its fresh Request, requestId and Request.Adapter either to
 * sendCommand or to createObjectCommand. update never changes this instance; it builds a new
 * OnOffImpl around a MutableAttributes overlay.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OnOff over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OnOffImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OnOffTrait.Attributes,
) : MatterTraitImpl(metadata, client), OnOff, OnOffTrait.Attributes by attributes {

  /**
   * Order matters: init fills the overlay, optimisticReturn receives the new instance, and only
   * then is the write awaited. An exception from write therefore arrives after the callback has
   * already seen the new state, while this instance and its attributes stay unchanged.
   */
  override suspend fun update(
    optimisticReturn: (OnOff) -> Unit,
    init: OnOffTrait.MutableAttributes.() -> Unit,
  ): OnOff {
    val mutableAttributes = OnOffTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = OnOffImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // Uses the MutableAttributes adapter, so only fields set inside init are sent. If init sets
    // none, the payload holds no attributes.
    write(OnOffTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * A fresh Request per call; the Off, On and Toggle requests carry no fields.
   */
  private fun offRequest(): OnOffTrait.OffCommand.Request {
    return OnOffTrait.OffCommand.Request()
  }

  override suspend fun off(): Unit =
    sendCommand(OnOffTrait.OffCommand.requestId, offRequest(), OnOffTrait.OffCommand.Request.Adapter, false)

  /**
   * Same request and id as off, but built with createObjectCommand and wrapped instead of sent;
   * this method does not suspend.
   */
  override fun offBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OnOffTrait.OffCommand.requestId, offRequest(), OnOffTrait.OffCommand.Request.Adapter, false)
    )

  private fun onRequest(): OnOffTrait.OnCommand.Request {
    return OnOffTrait.OnCommand.Request()
  }

  override suspend fun on(): Unit =
    sendCommand(OnOffTrait.OnCommand.requestId, onRequest(), OnOffTrait.OnCommand.Request.Adapter, false)

  override fun onBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OnOffTrait.OnCommand.requestId, onRequest(), OnOffTrait.OnCommand.Request.Adapter, false)
    )

  private fun toggleRequest(): OnOffTrait.ToggleCommand.Request {
    return OnOffTrait.ToggleCommand.Request()
  }

  override suspend fun toggle(): Unit =
    sendCommand(OnOffTrait.ToggleCommand.requestId, toggleRequest(), OnOffTrait.ToggleCommand.Request.Adapter, false)

  override fun toggleBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OnOffTrait.ToggleCommand.requestId, toggleRequest(), OnOffTrait.ToggleCommand.Request.Adapter, false)
    )

  private fun onWithTimedOffRequest(onOffControl: OnOffTrait.OnOffControlBitmap, onTime: UShort, offWaitTime: UShort): OnOffTrait.OnWithTimedOffCommand.Request {
    return OnOffTrait.OnWithTimedOffCommand.Request(onOffControl, onTime, offWaitTime)
  }

  override suspend fun onWithTimedOff(onOffControl: OnOffTrait.OnOffControlBitmap, onTime: UShort, offWaitTime: UShort): Unit =
    sendCommand(OnOffTrait.OnWithTimedOffCommand.requestId, onWithTimedOffRequest(onOffControl, onTime, offWaitTime), OnOffTrait.OnWithTimedOffCommand.Request.Adapter, false)

  override fun onWithTimedOffBatchable(onOffControl: OnOffTrait.OnOffControlBitmap, onTime: UShort, offWaitTime: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OnOffTrait.OnWithTimedOffCommand.requestId, onWithTimedOffRequest(onOffControl, onTime, offWaitTime), OnOffTrait.OnWithTimedOffCommand.Request.Adapter, false)
    )

  /**
   * Example: after reading a payload without OnTime, attributeList lacks 0x4001, so
   * supports(OnOff.Attribute.onTime) is false.
   */
  override fun supports(attribute: OnOff.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * An empty acceptedCommandList, which is the AttributesImpl default, makes this false for every
   * command.
   */
  override fun supports(command: OnOff.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality, so two instances over different clients with equal
   * metadata and attributes are equal. hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is OnOffImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
