package com.google.home.google

import com.google.home.BatchableCommand

/** Interface to execute commands on [RelativeHumidityControlTrait]. */
public interface RelativeHumidityControlCommands {
  /**
   * Sets the relative humidity.
   *
   * @param humidity The humidity to set.
   */
  public suspend fun setRelativeHumidity(
    humidity: UInt
  )

  /**
   * Batchable version of [setRelativeHumidity].
   *
   * @param humidity The humidity to set.
   */
  public fun setRelativeHumidityBatchable(
    humidity: UInt
  ): BatchableCommand<Unit>

  /**
   * Steps the relative humidity.
   *
   * @param relativeHumidityPercent Amount by which the relative humidity should be adjusted.
   * @param relativeHumidityWeight Weighting of the relative humidity change.
   * @param stepMode Direction of the step.
   */
  public suspend fun stepRelativeHumidity(
    relativeHumidityPercent: UInt,
    relativeHumidityWeight: UInt,
    stepMode: RelativeHumidityControlTrait.StepMode,
  )

  /**
   * Batchable version of [stepRelativeHumidity].
   *
   * @param relativeHumidityPercent Amount by which the relative humidity should be adjusted.
   * @param relativeHumidityWeight Weighting of the relative humidity change.
   * @param stepMode Direction of the step.
   */
  public fun stepRelativeHumidityBatchable(
    relativeHumidityPercent: UInt,
    relativeHumidityWeight: UInt,
    stepMode: RelativeHumidityControlTrait.StepMode,
  ): BatchableCommand<Unit>
}
