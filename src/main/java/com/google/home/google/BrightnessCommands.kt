package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.BrightnessTrait.BrightnessStepModeEnum

/**
 * The interface of commands supported by the [BrightnessTrait] trait.
 */
public interface BrightnessCommands {

  /**
   * Moves the brightness level to the given percent.
   *
   * @param brightnessPercent Target brightness percent level
   */
  public suspend fun moveToBrightness(brightnessPercent: UByte)

  /**
   * This variant returns a [BatchableCommand] which can be added to a batch of commands.
   *
   * @param brightnessPercent Target brightness percent level
   */
  public fun moveToBrightnessBatchable(brightnessPercent: UByte): BatchableCommand<Unit>

  /**
   * This command allows stepwise changes to the brightness level.
   *
   * @param stepMode The direction of the step
   * @param step The level to add or subtract to or from the brightness percent level
   */
  public suspend fun brightnessStep(
    stepMode: BrightnessStepModeEnum,
    step: UByte,
  )

  /**
   * This variant returns a [BatchableCommand] which can be added to a batch of commands.
   *
   * @param stepMode The direction of the step
   * @param step The level to add or subtract to or from the brightness percent level
   */
  public fun brightnessStepBatchable(
    stepMode: BrightnessStepModeEnum,
    step: UByte,
  ): BatchableCommand<Unit>
}
