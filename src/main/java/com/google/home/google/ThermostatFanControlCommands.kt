package com.google.home.google

import com.google.home.BatchableCommand

/** Thermostat fan control. */
interface ThermostatFanControlCommands {

  /**
   * Sets the fan schedule.
   *
   * @param start_time_seconds_from_midnight Start time, in seconds, past midnight.
   * @param end_time_seconds_from_midnight End time, in seconds, past midnight.
   * @param duty_cycle_seconds_per_hour The number of seconds this schedule should run for each hour.
   * @param is_active True to activate the schedule, false to deactivate the schedule.
   * @param speed The fan's speed.
   * @param initiatedBy Who or what initiated the command.
   */
  suspend fun setFanSchedule(
    start_time_seconds_from_midnight: UInt,
    end_time_seconds_from_midnight: UInt,
    duty_cycle_seconds_per_hour: UInt?,
    is_active: Boolean,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): Unit

  /**
   * Sets the fan schedule.
   *
   * @param start_time_seconds_from_midnight Start time, in seconds, past midnight.
   * @param end_time_seconds_from_midnight End time, in seconds, past midnight.
   * @param duty_cycle_seconds_per_hour The number of seconds this schedule should run for each hour.
   * @param is_active True to activate the schedule, false to deactivate the schedule.
   * @param speed The fan's speed.
   * @param initiatedBy Who or what initiated the command.
   */
  fun setFanScheduleBatchable(
    start_time_seconds_from_midnight: UInt,
    end_time_seconds_from_midnight: UInt,
    duty_cycle_seconds_per_hour: UInt?,
    is_active: Boolean,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): BatchableCommand<Unit>

  /**
   * Turns off the thermostat's fan.
   *
   * @param initiatedBy Who or what initiated the command.
   */
  suspend fun turnOffThermostatFan(
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?
  ): Unit

  /**
   * Turns off the thermostat's fan.
   *
   * @param initiatedBy Who or what initiated the command.
   */
  fun turnOffThermostatFanBatchable(
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?
  ): BatchableCommand<Unit>

  /**
   * Turns on the thermostat's fan.
   *
   * @param duration_seconds Duration, in seconds, the thermostat's fan should be turned on,
   *   starting from now.
   * @param speed The fan's speed.
   * @param initiatedBy Who or what initiated the command.
   */
  suspend fun turnOnThermostatFan(
    duration_seconds: UInt,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): Unit

  /**
   * Turns on the thermostat's fan.
   *
   * @param duration_seconds Duration, in seconds, the thermostat's fan should be turned on,
   *   starting from now.
   * @param speed The fan's speed.
   * @param initiatedBy Who or what initiated the command.
   */
  fun turnOnThermostatFanBatchable(
    duration_seconds: UInt,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): BatchableCommand<Unit>
}
