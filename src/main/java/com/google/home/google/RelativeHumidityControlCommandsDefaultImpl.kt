package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.RelativeHumidityControlTrait.StepMode

/**
 * Each default body throws NotImplementedError when called, so an implementing class must override
 * every command it offers.
 */
internal interface RelativeHumidityControlCommandsDefaultImpl : RelativeHumidityControlCommands {
  override suspend fun setRelativeHumidity(humidity: UInt): Unit {
    TODO("Not Implemented")
  }

  override fun setRelativeHumidityBatchable(humidity: UInt): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun stepRelativeHumidity(
    relativeHumidityPercent: UInt,
    relativeHumidityWeight: UInt,
    stepMode: StepMode,
  ): Unit {
    TODO("Not Implemented")
  }

  override fun stepRelativeHumidityBatchable(
    relativeHumidityPercent: UInt,
    relativeHumidityWeight: UInt,
    stepMode: StepMode,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
