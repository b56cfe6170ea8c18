/*
 * Implements DeviceLocation on top of MatterTraitImpl. Attribute reads delegate to the wrapped
 * attributes value. setSpokenLocation builds a one-field Request and either sends it through the
 * inherited sendCommand or wraps it as a BatchableCommand. supports answers from the lists inside
 * attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** DeviceLocation over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class DeviceLocationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DeviceLocationTrait.Attributes,
) : MatterTraitImpl(metadata, client), DeviceLocation, DeviceLocationTrait.Attributes by attributes {

  /**
   * Both the direct and the batchable paths build their Request here, so both encode the same
   * payload.
   */
  private fun setSpokenLocationRequest(spokenLocation: DeviceLocationTrait.Location): DeviceLocationTrait.SetSpokenLocationCommand.Request {
    return DeviceLocationTrait.SetSpokenLocationCommand.Request(spokenLocation)
  }

  /**
   * Passes a Request adapter but no response adapter, and the call returns Unit.
   */
  override suspend fun setSpokenLocation(spokenLocation: DeviceLocationTrait.Location): Unit =
    sendCommand(DeviceLocationTrait.SetSpokenLocationCommand.requestId, setSpokenLocationRequest(spokenLocation), DeviceLocationTrait.SetSpokenLocationCommand.Request.Adapter, false)

  /**
   * Each call builds a new command around a fresh Request carrying spokenLocation.
   */
  override fun setSpokenLocationBatchable(spokenLocation: DeviceLocationTrait.Location): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(DeviceLocationTrait.SetSpokenLocationCommand.requestId, setSpokenLocationRequest(spokenLocation), DeviceLocationTrait.SetSpokenLocationCommand.Request.Adapter, false)
    )

  /**
   * If SpokenLocation was absent or null when attributes was read, the adapter left 0x0 out of
   * attributeList, so supports(spokenLocation) returns false.
   */
  override fun supports(attribute: DeviceLocation.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: DeviceLocation.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared. hashCode mixes the same two values, which keeps it consistent with
   * equals.
   */
  override fun equals(other: Any?): Boolean =
    other is DeviceLocationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
