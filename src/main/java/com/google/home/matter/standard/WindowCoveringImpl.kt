/*
 * Implements WindowCovering on top of MatterTraitImpl, and reads every attribute from the wrapped
 * Attributes value. Each command has a private helper that builds its Request. The suspend form
 * passes that request to sendCommand, and the Batchable form wraps the result of
 * createObjectCommand in a BatchableCommand. update copies the attributes into a
 * MutableAttributes, shows the caller an optimistic trait, then writes only what changed. Two
 * instances are equal when metadata and attribute values match, whatever the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** WindowCovering over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class WindowCoveringImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: WindowCoveringTrait.Attributes,
) : MatterTraitImpl(metadata, client), WindowCovering, WindowCoveringTrait.Attributes by attributes {

  override suspend fun update(
    optimisticReturn: (WindowCovering) -> Unit,
    init: WindowCoveringTrait.MutableAttributes.() -> Unit,
  ): WindowCovering {
    val mutableAttributes = WindowCoveringTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    // The optimistic instance shares this metadata and client but wraps the edited copy, so reads
    // from it show the new mode before the device confirms it.
    val optimisticState = WindowCoveringImpl(metadata, client, mutableAttributes)
    // The callback runs before write, so the caller already sees the new state if the write then
    // fails or takes long.
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter writes only a mode set in init; if init sets nothing, only the
    // cluster wrapper is sent.
    write(WindowCoveringTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  private fun upOrOpenRequest(): WindowCoveringTrait.UpOrOpenCommand.Request {
    return WindowCoveringTrait.UpOrOpenCommand.Request()
  }

  override suspend fun upOrOpen(): Unit =
    sendCommand(WindowCoveringTrait.UpOrOpenCommand.requestId, upOrOpenRequest(), WindowCoveringTrait.UpOrOpenCommand.Request.Adapter, false)

  /**
   * The same request as upOrOpen, returned unsent so it can be sent later with other commands.
   */
  override fun upOrOpenBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(WindowCoveringTrait.UpOrOpenCommand.requestId, upOrOpenRequest(), WindowCoveringTrait.UpOrOpenCommand.Request.Adapter, false)
    )

  private fun downOrCloseRequest(): WindowCoveringTrait.DownOrCloseCommand.Request {
    return WindowCoveringTrait.DownOrCloseCommand.Request()
  }

  override suspend fun downOrClose(): Unit =
    sendCommand(WindowCoveringTrait.DownOrCloseCommand.requestId, downOrCloseRequest(), WindowCoveringTrait.DownOrCloseCommand.Request.Adapter, false)

  override fun downOrCloseBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(WindowCoveringTrait.DownOrCloseCommand.requestId, downOrCloseRequest(), WindowCoveringTrait.DownOrCloseCommand.Request.Adapter, false)
    )

  /**
   * No range check is done here: any UShort from 0 to 65535 becomes the request field as given.
   */
  private fun goToLiftPercentageRequest(liftPercent100thsValue: UShort): WindowCoveringTrait.GoToLiftPercentageCommand.Request {
    return WindowCoveringTrait.GoToLiftPercentageCommand.Request(liftPercent100thsValue)
  }

  override suspend fun goToLiftPercentage(liftPercent100thsValue: UShort): Unit =
    sendCommand(WindowCoveringTrait.GoToLiftPercentageCommand.requestId, goToLiftPercentageRequest(liftPercent100thsValue), WindowCoveringTrait.GoToLiftPercentageCommand.Request.Adapter, false)

  override fun goToLiftPercentageBatchable(liftPercent100thsValue: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(WindowCoveringTrait.GoToLiftPercentageCommand.requestId, goToLiftPercentageRequest(liftPercent100thsValue), WindowCoveringTrait.GoToLiftPercentageCommand.Request.Adapter, false)
    )

  /**
   * Reads the wrapped attributeList; after a read this holds the tags the adapter found in the
   * payload, not a list received from the device.
   */
  override fun supports(attribute: WindowCovering.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: WindowCovering.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * client is left out, so two instances over different clients with the same metadata and values
   * are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is WindowCoveringImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attribute values, prefixed with WindowCovering by AttributesImpl.toString.
   */
  override fun toString(): String = attributes.toString()
}
