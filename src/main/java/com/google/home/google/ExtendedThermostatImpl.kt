package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedThermostat over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedThermostatImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedThermostatTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedThermostat, ExtendedThermostatTrait.Attributes by attributes {

  private fun associateSensorRequest(sensorId: String): ExtendedThermostatTrait.AssociateSensorCommand.Request {
    return ExtendedThermostatTrait.AssociateSensorCommand.Request(sensorId)
  }

  override suspend fun associateSensor(sensorId: String): Unit =
    sendCommand(ExtendedThermostatTrait.AssociateSensorCommand.requestId, associateSensorRequest(sensorId), ExtendedThermostatTrait.AssociateSensorCommand.Request.Adapter, false)

  override fun associateSensorBatchable(sensorId: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.AssociateSensorCommand.requestId, associateSensorRequest(sensorId), ExtendedThermostatTrait.AssociateSensorCommand.Request.Adapter, false)
    )

  private fun disassociateSensorRequest(sensorId: String): ExtendedThermostatTrait.DisassociateSensorCommand.Request {
    return ExtendedThermostatTrait.DisassociateSensorCommand.Request(sensorId)
  }

  override suspend fun disassociateSensor(sensorId: String): Unit =
    sendCommand(ExtendedThermostatTrait.DisassociateSensorCommand.requestId, disassociateSensorRequest(sensorId), ExtendedThermostatTrait.DisassociateSensorCommand.Request.Adapter, false)

  override fun disassociateSensorBatchable(sensorId: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.DisassociateSensorCommand.requestId, disassociateSensorRequest(sensorId), ExtendedThermostatTrait.DisassociateSensorCommand.Request.Adapter, false)
    )

  private fun selectSensorRequest(sensorIds: List<String>): ExtendedThermostatTrait.SelectSensorCommand.Request {
    return ExtendedThermostatTrait.SelectSensorCommand.Request(sensorIds)
  }

  override suspend fun selectSensor(sensorIds: List<String>): Unit =
    sendCommand(ExtendedThermostatTrait.SelectSensorCommand.requestId, selectSensorRequest(sensorIds), ExtendedThermostatTrait.SelectSensorCommand.Request.Adapter, false)

  override fun selectSensorBatchable(sensorIds: List<String>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.SelectSensorCommand.requestId, selectSensorRequest(sensorIds), ExtendedThermostatTrait.SelectSensorCommand.Request.Adapter, false)
    )

  override fun supports(attribute: ExtendedThermostat.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ExtendedThermostat.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is ExtendedThermostatImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
