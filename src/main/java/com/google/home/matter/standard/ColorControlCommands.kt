/*
 * Declares the command surface of a color-control trait as nineteen commands. Each command comes
 * in two forms with identical parameters: a suspend function that returns Unit, and a plain
 * function with a Batchable suffix that returns BatchableCommand<Unit> instead of suspending.
 * Every command ends with the optionsMask and optionsOverride pair, both OptionsBitmap. Value
 * widths separate the families: plain hue commands take UByte hue and rates, enhanced ones take
 * UShort, and the color x/y move and step commands take signed Short values with no separate mode
 * parameter. Members are sorted by name rather than grouped in pairs, and the interface holds no
 * state.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ColorControlTrait.ColorLoopActionEnum
import com.google.home.matter.standard.ColorControlTrait.ColorLoopDirectionEnum
import com.google.home.matter.standard.ColorControlTrait.DirectionEnum
import com.google.home.matter.standard.ColorControlTrait.MoveModeEnum
import com.google.home.matter.standard.ColorControlTrait.OptionsBitmap
import com.google.home.matter.standard.ColorControlTrait.StepModeEnum
import com.google.home.matter.standard.ColorControlTrait.UpdateFlagsBitmap

interface ColorControlCommands {

  /**
   * Has seven parameters, more than any other command; startHue is UShort like the enhanced hue
   * commands, not UByte like moveToHue's hue, and time is UShort.
   */
  suspend fun colorLoopSet(
    updateFlags: UpdateFlagsBitmap,
    action: ColorLoopActionEnum,
    direction: ColorLoopDirectionEnum,
    time: UShort,
    startHue: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  /**
   * Takes the same parameters in the same order as colorLoopSet but returns the command as a
   * BatchableCommand<Unit> value rather than suspending until it completes.
   */
  fun colorLoopSetBatchable(
    updateFlags: UpdateFlagsBitmap,
    action: ColorLoopActionEnum,
    direction: ColorLoopDirectionEnum,
    time: UShort,
    startHue: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * The rate is UShort here, whereas moveHue takes a UByte rate; because the rate is unsigned,
   * only the MoveModeEnum value can vary the movement.
   */
  suspend fun enhancedMoveHue(
    moveMode: MoveModeEnum,
    rate: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun enhancedMoveHueBatchable(
    moveMode: MoveModeEnum,
    rate: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * The target is a UShort enhancedHue, DirectionEnum chooses the path to it, and transitionTime
   * is UShort.
   */
  suspend fun enhancedMoveToHue(
    enhancedHue: UShort,
    direction: DirectionEnum,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  /**
   * Mixes widths, a UShort enhanced hue with a UByte saturation, and unlike enhancedMoveToHue it
   * takes no DirectionEnum.
   */
  suspend fun enhancedMoveToHueAndSaturation(
    enhancedHue: UShort,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun enhancedMoveToHueAndSaturationBatchable(
    enhancedHue: UShort,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * This sits after the hue-and-saturation pair because of name order; its parameters match
   * enhancedMoveToHue exactly.
   */
  fun enhancedMoveToHueBatchable(
    enhancedHue: UShort,
    direction: DirectionEnum,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun enhancedStepHue(
    stepMode: StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun enhancedStepHueBatchable(
    stepMode: StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * rateX and rateY are signed Short, while moveToColor's colorX and colorY are UShort, so only
   * this command and stepColor accept negative values.
   */
  suspend fun moveColor(
    rateX: Short,
    rateY: Short,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveColorBatchable(
    rateX: Short,
    rateY: Short,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * Besides the mode and a UShort rate, it takes minimum and maximum mired bounds, the same pair
   * stepColorTemperature takes.
   */
  suspend fun moveColorTemperature(
    moveMode: MoveModeEnum,
    rate: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveColorTemperatureBatchable(
    moveMode: MoveModeEnum,
    rate: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * This is the narrow form of enhancedMoveHue, with a UByte rate.
   */
  suspend fun moveHue(
    moveMode: MoveModeEnum,
    rate: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveHueBatchable(
    moveMode: MoveModeEnum,
    rate: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun moveSaturation(
    moveMode: MoveModeEnum,
    rate: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveSaturationBatchable(
    moveMode: MoveModeEnum,
    rate: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun moveToColor(
    colorX: UShort,
    colorY: UShort,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveToColorBatchable(
    colorX: UShort,
    colorY: UShort,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun moveToColorTemperature(
    colorTemperatureMireds: UShort,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveToColorTemperatureBatchable(
    colorTemperatureMireds: UShort,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * This is the narrow form of enhancedMoveToHue, with a UByte hue and the same DirectionEnum.
   */
  suspend fun moveToHue(
    hue: UByte,
    direction: DirectionEnum,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  suspend fun moveToHueAndSaturation(
    hue: UByte,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveToHueAndSaturationBatchable(
    hue: UByte,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  fun moveToHueBatchable(
    hue: UByte,
    direction: DirectionEnum,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun moveToSaturation(
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun moveToSaturationBatchable(
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * The signed Short steps match moveColor, and a UShort transitionTime is added.
   */
  suspend fun stepColor(
    stepX: Short,
    stepY: Short,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun stepColorBatchable(
    stepX: Short,
    stepY: Short,
    transitionTime: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun stepColorTemperature(
    stepMode: StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun stepColorTemperatureBatchable(
    stepMode: StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * transitionTime is UByte here and in stepSaturation, while every other timed command uses
   * UShort, so a value such as 300 taken from another command must be range-checked to 0..255
   * before conversion.
   */
  suspend fun stepHue(
    stepMode: StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun stepHueBatchable(
    stepMode: StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  suspend fun stepSaturation(
    stepMode: StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  )

  fun stepSaturationBatchable(
    stepMode: StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>

  /**
   * Only the options pair is passed, making this the one command with no other parameters.
   */
  suspend fun stopMoveStep(optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap)

  fun stopMoveStepBatchable(
    optionsMask: OptionsBitmap,
    optionsOverride: OptionsBitmap,
  ): BatchableCommand<Unit>
}
