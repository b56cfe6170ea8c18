package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.BrightnessTrait.BrightnessStepModeEnum

/**
 * Each command throws NotImplementedError; an implementing class overrides the ones it offers, in
 * both suspend and batchable forms.
 */
public interface BrightnessCommandsDefaultImpl : BrightnessCommands {

  public override suspend fun moveToBrightness(brightnessPercent: UByte): Unit =
    TODO("Not Implemented")

  public override fun moveToBrightnessBatchable(
    brightnessPercent: UByte,
  ): BatchableCommand<Unit> = TODO("Not Implemented")

  public override suspend fun brightnessStep(stepMode: BrightnessStepModeEnum, step: UByte): Unit =
    TODO("Not Implemented")

  public override fun brightnessStepBatchable(
    stepMode: BrightnessStepModeEnum,
    step: UByte,
  ): BatchableCommand<Unit> = TODO("Not Implemented")
}
