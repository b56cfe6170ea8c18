package com.google.home.google

import com.google.home.BatchableCommand

internal interface ThermostatFanControlCommandsDefaultImpl : ThermostatFanControlCommands {

  /**
   * This suspend form throws as soon as it is invoked, so the error reaches the caller directly
   * and no result is ever produced.
   */
  override suspend fun setFanSchedule(
    start_time_seconds_from_midnight: UInt,
    end_time_seconds_from_midnight: UInt,
    duty_cycle_seconds_per_hour: UInt?,
    is_active: Boolean,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): Unit {
    TODO("Not Implemented")
  }

  /**
   * The batchable form throws while the command is being built, so the caller never receives a
   * BatchableCommand to add to a batch.
   */
  override fun setFanScheduleBatchable(
    start_time_seconds_from_midnight: UInt,
    end_time_seconds_from_midnight: UInt,
    duty_cycle_seconds_per_hour: UInt?,
    is_active: Boolean,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun turnOffThermostatFan(
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?
  ): Unit {
    TODO("Not Implemented")
  }

  override fun turnOffThermostatFanBatchable(
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Each suspend form and its batchable form are separate members, so overriding one leaves the
   * other on its throwing default.
   */
  override suspend fun turnOnThermostatFan(
    duration_seconds: UInt,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): Unit {
    TODO("Not Implemented")
  }

  override fun turnOnThermostatFanBatchable(
    duration_seconds: UInt,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
