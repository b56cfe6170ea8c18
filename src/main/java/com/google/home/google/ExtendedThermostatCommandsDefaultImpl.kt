package com.google.home.google

import com.google.home.BatchableCommand

internal interface ExtendedThermostatCommandsDefaultImpl : ExtendedThermostatCommands {
  /**
   * All four parameters are nullable, matching the interface's "and/or" wording; the Batchable
   * twin below takes the same four arguments.
   */
  override suspend fun setTemperatureAndMode(
    mode: ExtendedThermostatTrait.SelectableThermostatMode?,
    heatingTarget: Short?,
    coolingTarget: Short?,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ) {
    TODO("Not Implemented")
  }

  override fun setTemperatureAndModeBatchable(
    mode: ExtendedThermostatTrait.SelectableThermostatMode?,
    heatingTarget: Short?,
    coolingTarget: Short?,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * associateSensor and disassociateSensor further down take the same single sensorId string, and
   * each has a Batchable twin returning BatchableCommand<Unit>.
   */
  override suspend fun associateSensor(sensorId: String) {
    TODO("Not Implemented")
  }

  override fun associateSensorBatchable(sensorId: String): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun cancelEco(initiatedBy: ExtendedThermostatTrait.HvacActorMethod?) {
    TODO("Not Implemented")
  }

  override fun cancelEcoBatchable(
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun disassociateSensor(sensorId: String) {
    TODO("Not Implemented")
  }

  override fun disassociateSensorBatchable(sensorId: String): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Unlike the Unit-returning commands, the schedule and sensor-listing queries return a typed
   * Response, and their Batchable twins carry that Response type as the BatchableCommand
   * parameter.
   */
  override suspend fun getEnhancedWeeklySchedule(
    daysToReturn: ExtendedThermostatTrait.DayOfWeek,
  ): ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response {
    TODO("Not Implemented")
  }

  override fun getEnhancedWeeklyScheduleBatchable(
    daysToReturn: ExtendedThermostatTrait.DayOfWeek,
  ): BatchableCommand<ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun listCompatibleSensors(
    sensorType: ExtendedThermostatTrait.SensorType,
  ): ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response {
    TODO("Not Implemented")
  }

  override fun listCompatibleSensorsBatchable(
    sensorType: ExtendedThermostatTrait.SensorType,
  ): BatchableCommand<ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun notifySensorStateChange(
    sensorType: ExtendedThermostatTrait.SensorType,
    alarmType: ExtendedThermostatTrait.AlarmType,
  ) {
    TODO("Not Implemented")
  }

  override fun notifySensorStateChangeBatchable(
    sensorType: ExtendedThermostatTrait.SensorType,
    alarmType: ExtendedThermostatTrait.AlarmType,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Takes the whole list of sensor ids in one call; nothing here checks for an empty list or
   * duplicate ids.
   */
  override suspend fun selectSensor(sensorIds: List<String>) {
    TODO("Not Implemented")
  }

  override fun selectSensorBatchable(sensorIds: List<String>): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Pairs a DayOfWeek value with a list of transitions, mirroring getEnhancedWeeklySchedule, which
   * takes a DayOfWeek and returns the schedule as a Response.
   */
  override suspend fun setEnhancedWeeklySchedule(
    daysOfWeek: ExtendedThermostatTrait.DayOfWeek,
    transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ) {
    TODO("Not Implemented")
  }

  override fun setEnhancedWeeklyScheduleBatchable(
    daysOfWeek: ExtendedThermostatTrait.DayOfWeek,
    transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
