package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementation for [ColorControlCommands]. This has all items as open and can be used as
 * a convenience when subclassing to not have to override all functions.
 */
public interface ColorControlCommandsDefaultImpl : ColorControlCommands {

  /**
   * Because the default throws, a coroutine that calls colorLoopSet on an implementation that did
   * not override it gets NotImplementedError at the call. This surfaces like any other exception
   * from a suspend function, and the caller can catch it.
   */
  public override suspend fun colorLoopSet(
    updateFlags: ColorControlTrait.UpdateFlagsBitmap,
    action: ColorControlTrait.ColorLoopActionEnum,
    direction: ColorControlTrait.ColorLoopDirectionEnum,
    time: UShort,
    startHue: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  /**
   * The default throws while the BatchableCommand is being requested, so the error appears when
   * the batch is built, not when it runs later. Overriding colorLoopSet alone does not make this
   * function work.
   */
  public override fun colorLoopSetBatchable(
    updateFlags: ColorControlTrait.UpdateFlagsBitmap,
    action: ColorControlTrait.ColorLoopActionEnum,
    direction: ColorControlTrait.ColorLoopDirectionEnum,
    time: UShort,
    startHue: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Here rate is a UShort (0 to 65535), wider than the UByte rate of moveHue. The two are separate
   * members, and neither default converts to the other or calls it.
   */
  public override suspend fun enhancedMoveHue(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun enhancedMoveHueBatchable(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * enhancedHue is a UShort, while moveToHue takes hue as a UByte (0 to 255). A value such as 300
   * can therefore be passed only to this enhanced variant.
   */
  public override suspend fun enhancedMoveToHue(
    enhancedHue: UShort,
    direction: ColorControlTrait.DirectionEnum,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }
  /**
   * The parameter list matches moveToHueAndSaturation except that enhancedHue widens the hue to
   * UShort; saturation stays a UByte in both.
   */
  public override suspend fun enhancedMoveToHueAndSaturation(
    enhancedHue: UShort,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun enhancedMoveToHueAndSaturationBatchable(
    enhancedHue: UShort,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * This is paired with enhancedMoveToHue even though it is declared after
   * enhancedMoveToHueAndSaturationBatchable. Member order in an interface has no effect on
   * dispatch, so each function can be overridden independently.
   */
  public override fun enhancedMoveToHueBatchable(
    enhancedHue: UShort,
    direction: ColorControlTrait.DirectionEnum,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * enhancedStepHue takes transitionTime as a UShort, whereas stepHue and stepSaturation take it
   * as a UByte, which caps their value at 255.
   */
  public override suspend fun enhancedStepHue(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun enhancedStepHueBatchable(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * rateX and rateY are signed Short values (-32768 to 32767), so negative rates fit this type,
   * unlike the unsigned rates of the hue and saturation moves.
   */
  public override suspend fun moveColor(
    rateX: Short,
    rateY: Short,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveColorBatchable(
    rateX: Short,
    rateY: Short,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * moveColorTemperature and stepColorTemperature, with their Batchable forms, are the only
   * members that take both colorTemperatureMinimumMireds and colorTemperatureMaximumMireds. The
   * defaults never compare the two, so any check that the minimum is not above the maximum belongs
   * in an override.
   */
  public override suspend fun moveColorTemperature(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveColorTemperatureBatchable(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * moveHue's rate is a UByte, so no value above 255 can be passed here; only enhancedMoveHue
   * accepts a wider rate.
   */
  public override suspend fun moveHue(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveHueBatchable(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  public override suspend fun moveSaturation(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveSaturationBatchable(
    moveMode: ColorControlTrait.MoveModeEnum,
    rate: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * colorX and colorY are unsigned UShort values, in contrast to the signed stepX and stepY of
   * stepColor.
   */
  public override suspend fun moveToColor(
    colorX: UShort,
    colorY: UShort,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveToColorBatchable(
    colorX: UShort,
    colorY: UShort,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Takes a single colorTemperatureMireds value with no minimum or maximum bound, unlike the move
   * and step temperature commands.
   */
  public override suspend fun moveToColorTemperature(
    colorTemperatureMireds: UShort,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveToColorTemperatureBatchable(
    colorTemperatureMireds: UShort,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Its batchable partner, moveToHueBatchable, is declared further down, after
   * moveToHueAndSaturationBatchable. Overriding one of them leaves the other throwing.
   */
  public override suspend fun moveToHue(
    hue: UByte,
    direction: ColorControlTrait.DirectionEnum,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }
  public override suspend fun moveToHueAndSaturation(
    hue: UByte,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveToHueAndSaturationBatchable(
    hue: UByte,
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  public override fun moveToHueBatchable(
    hue: UByte,
    direction: ColorControlTrait.DirectionEnum,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * moveToSaturation has no direction parameter, unlike moveToHue and enhancedMoveToHue, which
   * each take a DirectionEnum.
   */
  public override suspend fun moveToSaturation(
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun moveToSaturationBatchable(
    saturation: UByte,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * stepX and stepY are signed Short values, so a negative value such as -100 fits the type. The
   * default throws before reading either one.
   */
  public override suspend fun stepColor(
    stepX: Short,
    stepY: Short,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun stepColorBatchable(
    stepX: Short,
    stepY: Short,
    transitionTime: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Seven parameters, the same count as colorLoopSet. stepSize and transitionTime are both UShort
   * here, while stepHue and stepSaturation narrow the same two to UByte.
   */
  public override suspend fun stepColorTemperature(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun stepColorTemperatureBatchable(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UShort,
    transitionTime: UShort,
    colorTemperatureMinimumMireds: UShort,
    colorTemperatureMaximumMireds: UShort,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * stepSize and transitionTime are both UByte here, so each is limited to 0 through 255.
   */
  public override suspend fun stepHue(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun stepHueBatchable(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * This has the same parameter types as stepHue, so an implementation that supports one often
   * needs to override four members for the two commands.
   */
  public override suspend fun stepSaturation(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  public override fun stepSaturationBatchable(
    stepMode: ColorControlTrait.StepModeEnum,
    stepSize: UByte,
    transitionTime: UByte,
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * stopMoveStep takes only optionsMask and optionsOverride, the two parameters that end every
   * command in this interface.
   */
  public override suspend fun stopMoveStep(
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ) {
    TODO("Not Implemented")
  }

  /**
   * Like every Batchable default, this throws on the call itself. Code that builds a batch of
   * several commands therefore fails at the first call to a member that was not overridden.
   */
  public override fun stopMoveStepBatchable(
    optionsMask: ColorControlTrait.OptionsBitmap,
    optionsOverride: ColorControlTrait.OptionsBitmap,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
