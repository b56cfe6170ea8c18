/*
 * Implements DeviceLinks on top of MatterTraitImpl. Attribute reads delegate to the wrapped
 * attributes value. The single command is either sent through the inherited sendCommand or wrapped
 * as a BatchableCommand. supports answers from the lists inside those attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** DeviceLinks over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class DeviceLinksImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DeviceLinksTrait.Attributes,
) : MatterTraitImpl(metadata, client), DeviceLinks, DeviceLinksTrait.Attributes by attributes {

  private fun getDeviceLinksRequest(): DeviceLinksTrait.GetDeviceLinksCommand.Request {
    return DeviceLinksTrait.GetDeviceLinksCommand.Request()
  }

  /**
   * Sends an empty Request under requestId and decodes the reply with Response.Adapter.
   */
  override suspend fun getDeviceLinks(): DeviceLinksTrait.GetDeviceLinksCommand.Response =
    sendCommand(DeviceLinksTrait.GetDeviceLinksCommand.requestId, getDeviceLinksRequest(), DeviceLinksTrait.GetDeviceLinksCommand.Request.Adapter, DeviceLinksTrait.GetDeviceLinksCommand.Response.Adapter, false)

  /**
   * This is a getter, so each read builds a new BatchableCommand around a fresh Request, paired
   * with the Response adapter.
   */
  override val deviceLinksBatchable: BatchableCommand<DeviceLinksTrait.GetDeviceLinksCommand.Response>
    get() =
    BatchableCommand(
      createObjectCommand(DeviceLinksTrait.GetDeviceLinksCommand.requestId, getDeviceLinksRequest(), DeviceLinksTrait.GetDeviceLinksCommand.Request.Adapter, false), DeviceLinksTrait.GetDeviceLinksCommand.Response.Adapter
    )

  /**
   * When attributes comes from Attributes.Adapter.read, attributeList holds all five tags, so this
   * returns true for every Attribute entry.
   */
  override fun supports(attribute: DeviceLinks.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: DeviceLinks.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared. hashCode mixes the same two values, which keeps it consistent with
   * equals.
   */
  override fun equals(other: Any?): Boolean =
    other is DeviceLinksImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
