/*
 * Turns ExtendedThermostat calls into cluster commands. For each of the nine commands, a private
 * builder creates the Request. The suspend method passes that Request to sendCommand with the
 * command's requestId and Request adapter, and the Batchable method passes the same Request to
 * createObjectCommand and wraps the result in BatchableCommand. Commands with replies also pass
 * the Response adapter, either to sendCommand or as BatchableCommand's second argument. Attribute
 * reads, support checks, equality and printing all rely on the attributes snapshot given to the
 * constructor.
 */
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

  /**
   * Shared by both send paths, so the direct and batched forms always carry identical requests;
   * sensorId goes in unchanged.
   */
  private fun associateSensorRequest(sensorId: String): ExtendedThermostatTrait.AssociateSensorCommand.Request {
    return ExtendedThermostatTrait.AssociateSensorCommand.Request(sensorId)
  }

  /**
   * Suspends until sendCommand returns. No Response adapter is passed, so the result is Unit.
   */
  override suspend fun associateSensor(sensorId: String): Unit =
    sendCommand(ExtendedThermostatTrait.AssociateSensorCommand.requestId, associateSensorRequest(sensorId), ExtendedThermostatTrait.AssociateSensorCommand.Request.Adapter, false)

  /**
   * The Request is built when this method runs, because createObjectCommand is evaluated as an
   * argument, not when the batch is used later.
   */
  override fun associateSensorBatchable(sensorId: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.AssociateSensorCommand.requestId, associateSensorRequest(sensorId), ExtendedThermostatTrait.AssociateSensorCommand.Request.Adapter, false)
    )

  /**
   * Single builder for DisassociateSensor, used by both paths below.
   */
  private fun disassociateSensorRequest(sensorId: String): ExtendedThermostatTrait.DisassociateSensorCommand.Request {
    return ExtendedThermostatTrait.DisassociateSensorCommand.Request(sensorId)
  }

  /**
   * Direct send with tag-specific requestId and no reply decoding.
   */
  override suspend fun disassociateSensor(sensorId: String): Unit =
    sendCommand(ExtendedThermostatTrait.DisassociateSensorCommand.requestId, disassociateSensorRequest(sensorId), ExtendedThermostatTrait.DisassociateSensorCommand.Request.Adapter, false)

  /**
   * Builds the request now and wraps it; nothing is decoded back.
   */
  override fun disassociateSensorBatchable(sensorId: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.DisassociateSensorCommand.requestId, disassociateSensorRequest(sensorId), ExtendedThermostatTrait.DisassociateSensorCommand.Request.Adapter, false)
    )

  /**
   * Keeps the caller's list as passed; order and duplicates are not changed here.
   */
  private fun selectSensorRequest(sensorIds: List<String>): ExtendedThermostatTrait.SelectSensorCommand.Request {
    return ExtendedThermostatTrait.SelectSensorCommand.Request(sensorIds)
  }

  /**
   * Sends the whole list in one SelectSensor request.
   */
  override suspend fun selectSensor(sensorIds: List<String>): Unit =
    sendCommand(ExtendedThermostatTrait.SelectSensorCommand.requestId, selectSensorRequest(sensorIds), ExtendedThermostatTrait.SelectSensorCommand.Request.Adapter, false)

  override fun selectSensorBatchable(sensorIds: List<String>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.SelectSensorCommand.requestId, selectSensorRequest(sensorIds), ExtendedThermostatTrait.SelectSensorCommand.Request.Adapter, false)
    )

  /**
   * initiatedBy is nullable and goes into the Request as is, null included.
   */
  private fun cancelEcoRequest(initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): ExtendedThermostatTrait.CancelEcoCommand.Request {
    return ExtendedThermostatTrait.CancelEcoCommand.Request(initiatedBy)
  }

  /**
   * Unit result, so only the Request adapter is supplied.
   */
  override suspend fun cancelEco(initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): Unit =
    sendCommand(ExtendedThermostatTrait.CancelEcoCommand.requestId, cancelEcoRequest(initiatedBy), ExtendedThermostatTrait.CancelEcoCommand.Request.Adapter, false)

  override fun cancelEcoBatchable(initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.CancelEcoCommand.requestId, cancelEcoRequest(initiatedBy), ExtendedThermostatTrait.CancelEcoCommand.Request.Adapter, false)
    )

  /**
   * daysToReturn is a DayOfWeek, the type registered among the bitmap adapters, and goes into the
   * Request unchanged.
   */
  private fun getEnhancedWeeklyScheduleRequest(daysToReturn: ExtendedThermostatTrait.DayOfWeek): ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Request {
    return ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Request(daysToReturn)
  }

  /**
   * Passes both adapters: Request.Adapter encodes the call, and Response.Adapter decodes the reply
   * into the returned Response.
   */
  override suspend fun getEnhancedWeeklySchedule(daysToReturn: ExtendedThermostatTrait.DayOfWeek): ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response =
    sendCommand(ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.requestId, getEnhancedWeeklyScheduleRequest(daysToReturn), ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Request.Adapter, ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response.Adapter, false)

  /**
   * createObjectCommand receives only the request side; Response.Adapter goes to BatchableCommand
   * as its second argument so the batched reply can be decoded.
   */
  override fun getEnhancedWeeklyScheduleBatchable(daysToReturn: ExtendedThermostatTrait.DayOfWeek): BatchableCommand<ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.requestId, getEnhancedWeeklyScheduleRequest(daysToReturn), ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Request.Adapter, false), ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response.Adapter
    )

  /**
   * sensorType is a non-null enum value, copied into the Request.
   */
  private fun listCompatibleSensorsRequest(sensorType: ExtendedThermostatTrait.SensorType): ExtendedThermostatTrait.ListCompatibleSensorsCommand.Request {
    return ExtendedThermostatTrait.ListCompatibleSensorsCommand.Request(sensorType)
  }

  /**
   * Returns the Response decoded by ListCompatibleSensorsCommand.Response.Adapter.
   */
  override suspend fun listCompatibleSensors(sensorType: ExtendedThermostatTrait.SensorType): ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response =
    sendCommand(ExtendedThermostatTrait.ListCompatibleSensorsCommand.requestId, listCompatibleSensorsRequest(sensorType), ExtendedThermostatTrait.ListCompatibleSensorsCommand.Request.Adapter, ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response.Adapter, false)

  /**
   * As with getEnhancedWeeklySchedule, the Response adapter is attached to BatchableCommand, not
   * to createObjectCommand.
   */
  override fun listCompatibleSensorsBatchable(sensorType: ExtendedThermostatTrait.SensorType): BatchableCommand<ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.ListCompatibleSensorsCommand.requestId, listCompatibleSensorsRequest(sensorType), ExtendedThermostatTrait.ListCompatibleSensorsCommand.Request.Adapter, false), ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response.Adapter
    )

  /**
   * Both enum arguments are required and are placed into the Request in the order sensorType,
   * alarmType.
   */
  private fun notifySensorStateChangeRequest(sensorType: ExtendedThermostatTrait.SensorType, alarmType: ExtendedThermostatTrait.AlarmType): ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request {
    return ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request(sensorType, alarmType)
  }

  /**
   * No reply is decoded; the call completes with Unit.
   */
  override suspend fun notifySensorStateChange(sensorType: ExtendedThermostatTrait.SensorType, alarmType: ExtendedThermostatTrait.AlarmType): Unit =
    sendCommand(ExtendedThermostatTrait.NotifySensorStateChangeCommand.requestId, notifySensorStateChangeRequest(sensorType, alarmType), ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request.Adapter, false)

  override fun notifySensorStateChangeBatchable(sensorType: ExtendedThermostatTrait.SensorType, alarmType: ExtendedThermostatTrait.AlarmType): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.NotifySensorStateChangeCommand.requestId, notifySensorStateChangeRequest(sensorType, alarmType), ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request.Adapter, false)
    )

  /**
   * transitions is passed as given, so an empty list still yields a request; initiatedBy may be
   * null.
   */
  private fun setEnhancedWeeklyScheduleRequest(daysOfWeek: ExtendedThermostatTrait.DayOfWeek, transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>, initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): ExtendedThermostatTrait.SetEnhancedWeeklyScheduleCommand.Request {
    return ExtendedThermostatTrait.SetEnhancedWeeklyScheduleCommand.Request(daysOfWeek, transitions, initiatedBy)
  }

  /**
   * Sends all three values in a single SetEnhancedWeeklySchedule request.
   */
  override suspend fun setEnhancedWeeklySchedule(daysOfWeek: ExtendedThermostatTrait.DayOfWeek, transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>, initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): Unit =
    sendCommand(ExtendedThermostatTrait.SetEnhancedWeeklyScheduleCommand.requestId, setEnhancedWeeklyScheduleRequest(daysOfWeek, transitions, initiatedBy), ExtendedThermostatTrait.SetEnhancedWeeklyScheduleCommand.Request.Adapter, false)

  override fun setEnhancedWeeklyScheduleBatchable(daysOfWeek: ExtendedThermostatTrait.DayOfWeek, transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>, initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.SetEnhancedWeeklyScheduleCommand.requestId, setEnhancedWeeklyScheduleRequest(daysOfWeek, transitions, initiatedBy), ExtendedThermostatTrait.SetEnhancedWeeklyScheduleCommand.Request.Adapter, false)
    )

  /**
   * Every argument is nullable and goes into the Request unchanged, null included. No range or
   * ordering check between the two Short targets happens here.
   */
  private fun setTemperatureAndModeRequest(mode: ExtendedThermostatTrait.SelectableThermostatMode?, heatingTarget: Short?, coolingTarget: Short?, initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request {
    return ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request(mode, heatingTarget, coolingTarget, initiatedBy)
  }

  /**
   * Unit result, so only Request.Adapter is supplied.
   */
  override suspend fun setTemperatureAndMode(mode: ExtendedThermostatTrait.SelectableThermostatMode?, heatingTarget: Short?, coolingTarget: Short?, initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): Unit =
    sendCommand(ExtendedThermostatTrait.SetTemperatureAndModeCommand.requestId, setTemperatureAndModeRequest(mode, heatingTarget, coolingTarget, initiatedBy), ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.Adapter, false)

  /**
   * Builds the request immediately and wraps it for batching.
   */
  override fun setTemperatureAndModeBatchable(mode: ExtendedThermostatTrait.SelectableThermostatMode?, heatingTarget: Short?, coolingTarget: Short?, initiatedBy: ExtendedThermostatTrait.HvacActorMethod?): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedThermostatTrait.SetTemperatureAndModeCommand.requestId, setTemperatureAndModeRequest(mode, heatingTarget, coolingTarget, initiatedBy), ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.Adapter, false)
    )

  /**
   * Reads attributeList from the snapshot given at construction, so the answer reflects that
   * snapshot.
   */
  override fun supports(attribute: ExtendedThermostat.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks up the command's tag in acceptedCommandList; a command whose tag is absent is reported
   * as unsupported.
   */
  override fun supports(command: ExtendedThermostat.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so instances over different clients are equal when their metadata
   * and attributes match.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedThermostatImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Uses the same two values as equals, keeping equal instances at equal hashes.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes; metadata is omitted.
   */
  override fun toString(): String = attributes.toString()
}
