/*
 * Implements ExtendedChannel on top of MatterTraitImpl. Attribute reads are delegated to the
 * `attributes` snapshot passed in. Commands go out through the inherited sendCommand or
 * createObjectCommand, with the request id and adapter from ExtendedChannelTrait. The support
 * checks read the same snapshot, so they reflect the attributeList and acceptedCommandList it was
 * built with.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedChannel over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedChannelImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedChannelTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedChannel, ExtendedChannelTrait.Attributes by attributes {

  /**
   * Builds a fresh empty Request on each call; the direct path and the batchable path both use it.
   */
  private fun returnChannelRequest(): ExtendedChannelTrait.ReturnChannelCommand.Request {
    return ExtendedChannelTrait.ReturnChannelCommand.Request()
  }

  /**
   * Suspends until sendCommand completes. It yields Unit because ReturnChannelCommand defines no
   * response.
   */
  override suspend fun returnChannel(): Unit =
    sendCommand(ExtendedChannelTrait.ReturnChannelCommand.requestId, returnChannelRequest(), ExtendedChannelTrait.ReturnChannelCommand.Request.Adapter, false)

  /**
   * Builds the command object without sending it here and wraps it in a BatchableCommand.
   */
  override fun returnChannelBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedChannelTrait.ReturnChannelCommand.requestId, returnChannelRequest(), ExtendedChannelTrait.ReturnChannelCommand.Request.Adapter, false)
    )

  /**
   * Example: if read saw no channelCatalog, attributeList lacks 0x1, so supports(channelCatalog)
   * is false.
   */
  override fun supports(attribute: ExtendedChannel.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ExtendedChannel.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equal only to another ExtendedChannelImpl with equal metadata and equal attribute values; the
   * client plays no part in equality or hashCode.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedChannelImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
