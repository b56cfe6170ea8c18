package com.google.home.google

import com.google.home.BatchableCommand

/** Commands for [ExtendedThermostatTrait]. */
public interface ExtendedThermostatCommands {
  /** Sets the device temperature and/or mode. */
  public suspend fun setTemperatureAndMode(
    mode: ExtendedThermostatTrait.SelectableThermostatMode?,
    heatingTarget: Short?,
    coolingTarget: Short?,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): Unit

  /** Sets the device temperature and/or mode. */
  public fun setTemperatureAndModeBatchable(
    mode: ExtendedThermostatTrait.SelectableThermostatMode?,
    heatingTarget: Short?,
    coolingTarget: Short?,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): BatchableCommand<Unit>

  /**
   * Associates a sensor with the current thermostat cluster.
   *
   * @param sensorId a unique identifier for the sensor.
   */
  public suspend fun associateSensor(
    sensorId: String,
  ): Unit

  /**
   * Associates a sensor with the current thermostat cluster.
   *
   * @param sensorId a unique identifier for the sensor.
   */
  public fun associateSensorBatchable(
    sensorId: String,
  ): BatchableCommand<Unit>

  /** Cancel any currently active Eco. */
  public suspend fun cancelEco(
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): Unit

  /** Cancel any currently active Eco. */
  public fun cancelEcoBatchable(
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): BatchableCommand<Unit>

  /**
   * Disassociates a sensor with the current thermostat cluster.
   *
   * @param sensorId a unique identifier for the sensor.
   */
  public suspend fun disassociateSensor(
    sensorId: String,
  ): Unit

  /**
   * Disassociates a sensor with the current thermostat cluster.
   *
   * @param sensorId a unique identifier for the sensor.
   */
  public fun disassociateSensorBatchable(
    sensorId: String,
  ): BatchableCommand<Unit>

  /** Request the current enhanced schedule for the given days. */
  public suspend fun getEnhancedWeeklySchedule(
    daysToReturn: ExtendedThermostatTrait.DayOfWeek,
  ): ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response

  /** Request the current enhanced schedule for the given days. */
  public fun getEnhancedWeeklyScheduleBatchable(
    daysToReturn: ExtendedThermostatTrait.DayOfWeek,
  ): BatchableCommand<ExtendedThermostatTrait.GetEnhancedWeeklyScheduleCommand.Response>

  /** List all available sensors, based on the sensor type. */
  public suspend fun listCompatibleSensors(
    sensorType: ExtendedThermostatTrait.SensorType,
  ): ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response

  /** List all available sensors, based on the sensor type. */
  public fun listCompatibleSensorsBatchable(
    sensorType: ExtendedThermostatTrait.SensorType,
  ): BatchableCommand<ExtendedThermostatTrait.ListCompatibleSensorsCommand.Response>

  /** Indicates when a sensor has changed state. */
  public suspend fun notifySensorStateChange(
    sensorType: ExtendedThermostatTrait.SensorType,
    alarmType: ExtendedThermostatTrait.AlarmType,
  ): Unit

  /** Indicates when a sensor has changed state. */
  public fun notifySensorStateChangeBatchable(
    sensorType: ExtendedThermostatTrait.SensorType,
    alarmType: ExtendedThermostatTrait.AlarmType,
  ): BatchableCommand<Unit>

  /**
   * Sets the list of selected sensors for the specific thermostat cluster.
   *
   * @param sensorIds the sensors that need to be selected for the thermostat to use.
   */
  public suspend fun selectSensor(
    sensorIds: List<String>,
  ): Unit

  /**
   * Sets the list of selected sensors for the specific thermostat cluster.
   *
   * @param sensorIds the sensors that need to be selected for the thermostat to use.
   */
  public fun selectSensorBatchable(
    sensorIds: List<String>,
  ): BatchableCommand<Unit>

  /** Sets an enhanced schedule for a specific set of days. */
  public suspend fun setEnhancedWeeklySchedule(
    daysOfWeek: ExtendedThermostatTrait.DayOfWeek,
    transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): Unit

  /** Sets an enhanced schedule for a specific set of days. */
  public fun setEnhancedWeeklyScheduleBatchable(
    daysOfWeek: ExtendedThermostatTrait.DayOfWeek,
    transitions: List<ExtendedThermostatTrait.EnhancedScheduleTransition>,
    initiatedBy: ExtendedThermostatTrait.HvacActorMethod?,
  ): BatchableCommand<Unit>
}
