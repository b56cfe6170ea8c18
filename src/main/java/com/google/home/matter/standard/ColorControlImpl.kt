/*
 * Exposes a Matter color-control trait as a read-only snapshot of attributes plus methods that
 * send commands through the client held by MatterTraitImpl. Every attribute getter reads straight
 * from the attributes snapshot, so an instance never changes after it is built; new state arrives
 * as a new ColorControlImpl. Each command has two forms: a suspend one that hands its request to
 * sendCommand, and a non-suspend Batchable one that wraps createObjectCommand in a
 * BatchableCommand. update builds an edited copy of the snapshot, hands it to a callback as a new
 * instance, and only then writes it through the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.ColorControl.Attribute
import com.google.home.matter.standard.ColorControl.Command
import com.google.home.matter.standard.ColorControlTrait.ColorCapabilitiesBitmap
import com.google.home.matter.standard.ColorControlTrait.ColorLoopActionEnum
import com.google.home.matter.standard.ColorControlTrait.ColorLoopDirectionEnum
import com.google.home.matter.standard.ColorControlTrait.ColorModeEnum
import com.google.home.matter.standard.ColorControlTrait.DirectionEnum
import com.google.home.matter.standard.ColorControlTrait.DriftCompensationEnum
import com.google.home.matter.standard.ColorControlTrait.EnhancedColorModeEnum
import com.google.home.matter.standard.ColorControlTrait.Feature
import com.google.home.matter.standard.ColorControlTrait.MoveModeEnum
import com.google.home.matter.standard.ColorControlTrait.MutableAttributes
import com.google.home.matter.standard.ColorControlTrait.OptionsBitmap
import com.google.home.matter.standard.ColorControlTrait.StepModeEnum
import com.google.home.matter.standard.ColorControlTrait.UpdateFlagsBitmap

/** @suppress */
internal class ColorControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ColorControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ColorControl, ColorControlTrait.Attributes, Updatable<ColorControl, MutableAttributes> {
  /**
   * Each command method follows this pattern: build the command's Request from the arguments in
   * constructor order, then pass it with that same command's requestId and Request.Adapter. The
   * id, the request and the adapter must all name the same command, or the request is encoded
   * under the wrong id. The return type is inferred from sendCommand.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun colorLoopSet(updateFlags: UpdateFlagsBitmap, action: ColorLoopActionEnum, direction: ColorLoopDirectionEnum, time: UShort, startHue: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.ColorLoopSetCommand.requestId,
    ColorControlTrait.ColorLoopSetCommand.Request(updateFlags, action, direction, time, startHue, optionsMask, optionsOverride), ColorControlTrait.ColorLoopSetCommand.Request.Adapter, false)
  /**
   * Builds the same request as colorLoopSet but does not suspend. It returns a
   * BatchableCommand<Unit> around createObjectCommand, so the caller gets a command object instead
   * of awaiting a reply. The argument list must stay the same as in the suspend form.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun colorLoopSetBatchable(updateFlags: UpdateFlagsBitmap, action: ColorLoopActionEnum, direction: ColorLoopDirectionEnum, time: UShort, startHue: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.ColorLoopSetCommand.requestId,
    ColorControlTrait.ColorLoopSetCommand.Request(updateFlags, action, direction, time, startHue, optionsMask, optionsOverride), ColorControlTrait.ColorLoopSetCommand.Request.Adapter, false)
  )
  /**
   * Unlike moveHue, the rate here is a UShort, so values above 255 can be given without a type
   * error.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun enhancedMoveHue(moveMode: MoveModeEnum, rate: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.EnhancedMoveHueCommand.requestId,
    ColorControlTrait.EnhancedMoveHueCommand.Request(moveMode, rate, optionsMask, optionsOverride), ColorControlTrait.EnhancedMoveHueCommand.Request.Adapter, false)
  /**
   * This is the batchable twin of enhancedMoveHue. It uses the same id, request and adapter and
   * passes the same false flag.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun enhancedMoveHueBatchable(moveMode: MoveModeEnum, rate: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.EnhancedMoveHueCommand.requestId,
    ColorControlTrait.EnhancedMoveHueCommand.Request(moveMode, rate, optionsMask, optionsOverride), ColorControlTrait.EnhancedMoveHueCommand.Request.Adapter, false)
  )
  /**
   * The target hue is a UShort here, while moveToHue takes a UByte. Mixing the two up would change
   * the range of values the Request accepts.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun enhancedMoveToHue(enhancedHue: UShort, direction: DirectionEnum, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.EnhancedMoveToHueCommand.requestId,
    ColorControlTrait.EnhancedMoveToHueCommand.Request(enhancedHue, direction, transitionTime, optionsMask, optionsOverride), ColorControlTrait.EnhancedMoveToHueCommand.Request.Adapter, false)
  /**
   * The hue is a UShort but the saturation stays a UByte, so the two values have different ranges
   * in one request.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun enhancedMoveToHueAndSaturation(enhancedHue: UShort, saturation: UByte, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.requestId,
    ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request(enhancedHue, saturation, transitionTime, optionsMask, optionsOverride), ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.Adapter, false)
  /**
   * This is the batchable form of enhancedMoveToHueAndSaturation. The Batchable methods are not
   * always placed next to their suspend twins. When editing, match each one to its twin by
   * requestId rather than by position.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun enhancedMoveToHueAndSaturationBatchable(enhancedHue: UShort, saturation: UByte, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.requestId,
    ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request(enhancedHue, saturation, transitionTime, optionsMask, optionsOverride), ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.Adapter, false)
  )
  /**
   * This is the batchable form of enhancedMoveToHue, placed after the hue-and-saturation pair. It
   * must keep EnhancedMoveToHueCommand's id and adapter and not those of the method just above it.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun enhancedMoveToHueBatchable(enhancedHue: UShort, direction: DirectionEnum, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.EnhancedMoveToHueCommand.requestId,
    ColorControlTrait.EnhancedMoveToHueCommand.Request(enhancedHue, direction, transitionTime, optionsMask, optionsOverride), ColorControlTrait.EnhancedMoveToHueCommand.Request.Adapter, false)
  )
  /**
   * Both stepSize and transitionTime are UShort here, while stepHue takes UByte for both.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun enhancedStepHue(stepMode: StepModeEnum, stepSize: UShort, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.EnhancedStepHueCommand.requestId,
    ColorControlTrait.EnhancedStepHueCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), ColorControlTrait.EnhancedStepHueCommand.Request.Adapter, false)
  /**
   * This is the batchable form of enhancedStepHue, with the same argument order: stepMode,
   * stepSize, transitionTime, then the two option bitmaps.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun enhancedStepHueBatchable(stepMode: StepModeEnum, stepSize: UShort, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.EnhancedStepHueCommand.requestId,
    ColorControlTrait.EnhancedStepHueCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), ColorControlTrait.EnhancedStepHueCommand.Request.Adapter, false)
  )
  /**
   * Equality uses only metadata and the attributes snapshot. The client is not compared, so two
   * instances built on different clients with equal data are equal.
   */
  override fun equals(other: Any?): Boolean {
    // Same reference is a shortcut to true before any field comparison.
    if (this === other) return true
    // Only another ColorControlImpl can be equal. Any other implementation of ColorControl
    // compares unequal even if it holds the same attributes.
    if (other !is ColorControlImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Hashes the same two fields that equals compares, so equal instances hash equally. For example,
   * metadata hash 2 and attributes hash 5 give 31*2+5 = 67. Larger values wrap around in Int
   * arithmetic without error.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /** @suppress */
  override fun supports(attribute: Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * supports(command) checks command tags against this list, so a command missing here is reported
   * as unsupported.
   */
  override val acceptedCommandList: List<UInt>
      get() = attributes.acceptedCommandList

  /**
   * supports(attribute) looks up attribute tags in this list.
   */
  override val attributeList: List<UInt>
      get() = attributes.attributeList

  /**
   * clusterRevision, like featureMap and the three lists, is non-null. Most other attributes below
   * are nullable.
   */
  override val clusterRevision: UShort
      get() = attributes.clusterRevision

  /**
   * Nullable getters return whatever the snapshot holds, null included. This wrapper adds no
   * default or fallback value.
   */
  override val colorCapabilities: ColorCapabilitiesBitmap?
      get() = attributes.colorCapabilities

  override val colorLoopActive: UByte?
      get() = attributes.colorLoopActive

  override val colorLoopDirection: UByte?
      get() = attributes.colorLoopDirection

  override val colorLoopStartEnhancedHue: UShort?
      get() = attributes.colorLoopStartEnhancedHue

  override val colorLoopStoredEnhancedHue: UShort?
      get() = attributes.colorLoopStoredEnhancedHue

  override val colorLoopTime: UShort?
      get() = attributes.colorLoopTime

  /**
   * colorMode and enhancedColorMode are separate fields of the snapshot, and each is read without
   * reference to the other.
   */
  override val colorMode: ColorModeEnum?
      get() = attributes.colorMode

  override val colorPointBIntensity: UByte?
      get() = attributes.colorPointBIntensity

  override val colorPointBx: UShort?
      get() = attributes.colorPointBx

  override val colorPointBy: UShort?
      get() = attributes.colorPointBy

  override val colorPointGIntensity: UByte?
      get() = attributes.colorPointGIntensity

  override val colorPointGx: UShort?
      get() = attributes.colorPointGx

  override val colorPointGy: UShort?
      get() = attributes.colorPointGy

  override val colorPointRIntensity: UByte?
      get() = attributes.colorPointRIntensity

  override val colorPointRx: UShort?
      get() = attributes.colorPointRx

  override val colorPointRy: UShort?
      get() = attributes.colorPointRy

  /**
   * The physical min and max mireds are read as given. Nothing here checks that min is not above
   * max.
   */
  override val colorTempPhysicalMaxMireds: UShort?
      get() = attributes.colorTempPhysicalMaxMireds

  override val colorTempPhysicalMinMireds: UShort?
      get() = attributes.colorTempPhysicalMinMireds

  override val colorTemperatureMireds: UShort?
      get() = attributes.colorTemperatureMireds

  /**
   * This is the only String attribute, and it is passed through unchanged.
   */
  override val compensationText: String?
      get() = attributes.compensationText

  override val coupleColorTempToLevelMinMireds: UShort?
      get() = attributes.coupleColorTempToLevelMinMireds

  override val currentHue: UByte?
      get() = attributes.currentHue

  override val currentSaturation: UByte?
      get() = attributes.currentSaturation

  override val currentX: UShort?
      get() = attributes.currentX

  override val currentY: UShort?
      get() = attributes.currentY

  /**
   * The descriptor is marked experimental. Reading it requires opting into
   * HomeExperimentalGenericApi, like the other generic accessors in this class.
   */
  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
      get() = attributes.descriptor

  override val driftCompensation: DriftCompensationEnum?
      get() = attributes.driftCompensation

  override val enhancedColorMode: EnhancedColorModeEnum?
      get() = attributes.enhancedColorMode

  override val enhancedCurrentHue: UShort?
      get() = attributes.enhancedCurrentHue

  /**
   * The feature bitmap is non-null, so callers can test it without a null check.
   */
  override val featureMap: Feature
      get() = attributes.featureMap

  /**
   * Lookup by numeric tag is delegated entirely to the snapshot. What an unknown tag returns
   * depends on that implementation, not on this class.
   */
  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  /**
   * This is the list of command tags the device reports generating. It is passed through like
   * acceptedCommandList, but no support check in this class reads it.
   */
  override val generatedCommandList: List<UInt>
      get() = attributes.generatedCommandList

  /**
   * numberOfPrimaries is read independently of the primary1 through primary6 fields below. No
   * getter here hides a primary based on that count.
   */
  override val numberOfPrimaries: UByte?
      get() = attributes.numberOfPrimaries

  override val options: OptionsBitmap?
      get() = attributes.options

  override val primary1Intensity: UByte?
      get() = attributes.primary1Intensity

  override val primary1X: UShort?
      get() = attributes.primary1X

  override val primary1Y: UShort?
      get() = attributes.primary1Y

  override val primary2Intensity: UByte?
      get() = attributes.primary2Intensity

  override val primary2X: UShort?
      get() = attributes.primary2X

  override val primary2Y: UShort?
      get() = attributes.primary2Y

  override val primary3Intensity: UByte?
      get() = attributes.primary3Intensity

  override val primary3X: UShort?
      get() = attributes.primary3X

  override val primary3Y: UShort?
      get() = attributes.primary3Y

  override val primary4Intensity: UByte?
      get() = attributes.primary4Intensity

  override val primary4X: UShort?
      get() = attributes.primary4X

  override val primary4Y: UShort?
      get() = attributes.primary4Y

  override val primary5Intensity: UByte?
      get() = attributes.primary5Intensity

  override val primary5X: UShort?
      get() = attributes.primary5X

  override val primary5Y: UShort?
      get() = attributes.primary5Y

  override val primary6Intensity: UByte?
      get() = attributes.primary6Intensity

  override val primary6X: UShort?
      get() = attributes.primary6X

  override val primary6Y: UShort?
      get() = attributes.primary6Y

  /**
   * Like every other getter, this returns the value from the snapshot taken when this instance was
   * built. It does not count down between reads.
   */
  override val remainingTime: UShort?
      get() = attributes.remainingTime

  override val startUpColorTemperatureMireds: UShort?
      get() = attributes.startUpColorTemperatureMireds

  override val whitePointX: UShort?
      get() = attributes.whitePointX

  override val whitePointY: UShort?
      get() = attributes.whitePointY

  /**
   * rateX and rateY are signed Shorts, so negative rates are allowed by the type. moveToColor, by
   * contrast, takes unsigned coordinates.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveColor(rateX: Short, rateY: Short, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveColorCommand.requestId,
    ColorControlTrait.MoveColorCommand.Request(rateX, rateY, optionsMask, optionsOverride), ColorControlTrait.MoveColorCommand.Request.Adapter, false)
  /**
   * This is the batchable form of moveColor, with the signed rates passed through unchanged.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun moveColorBatchable(rateX: Short, rateY: Short, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveColorCommand.requestId,
    ColorControlTrait.MoveColorCommand.Request(rateX, rateY, optionsMask, optionsOverride), ColorControlTrait.MoveColorCommand.Request.Adapter, false)
  )
  /**
   * The minimum and maximum mireds are both UShort. Swapping them still compiles, so keep the
   * order minimum before maximum to match the Request constructor.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveColorTemperature(moveMode: MoveModeEnum, rate: UShort, colorTemperatureMinimumMireds: UShort, colorTemperatureMaximumMireds: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveColorTemperatureCommand.requestId,
    ColorControlTrait.MoveColorTemperatureCommand.Request(moveMode, rate, colorTemperatureMinimumMireds, colorTemperatureMaximumMireds, optionsMask, optionsOverride), ColorControlTrait.MoveColorTemperatureCommand.Request.Adapter, false)
  /**
   * This is the batchable form of moveColorTemperature. The argument order must match the suspend
   * form exactly, because four of its parameters share the UShort type.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun moveColorTemperatureBatchable(moveMode: MoveModeEnum, rate: UShort, colorTemperatureMinimumMireds: UShort, colorTemperatureMaximumMireds: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveColorTemperatureCommand.requestId,
    ColorControlTrait.MoveColorTemperatureCommand.Request(moveMode, rate, colorTemperatureMinimumMireds, colorTemperatureMaximumMireds, optionsMask, optionsOverride), ColorControlTrait.MoveColorTemperatureCommand.Request.Adapter, false)
  )
  /**
   * The rate is a UByte here. Compare enhancedMoveHue, which takes a UShort rate.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveHue(moveMode: MoveModeEnum, rate: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveHueCommand.requestId,
    ColorControlTrait.MoveHueCommand.Request(moveMode, rate, optionsMask, optionsOverride), ColorControlTrait.MoveHueCommand.Request.Adapter, false)
  @OptIn(HomeExperimentalGenericApi::class) override fun moveHueBatchable(moveMode: MoveModeEnum, rate: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveHueCommand.requestId,
    ColorControlTrait.MoveHueCommand.Request(moveMode, rate, optionsMask, optionsOverride), ColorControlTrait.MoveHueCommand.Request.Adapter, false)
  )
  /**
   * This has the same shape as moveHue but targets MoveSaturationCommand, so only the id, the
   * request type and the adapter differ.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveSaturation(moveMode: MoveModeEnum, rate: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveSaturationCommand.requestId,
    ColorControlTrait.MoveSaturationCommand.Request(moveMode, rate, optionsMask, optionsOverride), ColorControlTrait.MoveSaturationCommand.Request.Adapter, false)
  @OptIn(HomeExperimentalGenericApi::class) override fun moveSaturationBatchable(moveMode: MoveModeEnum, rate: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveSaturationCommand.requestId,
    ColorControlTrait.MoveSaturationCommand.Request(moveMode, rate, optionsMask, optionsOverride), ColorControlTrait.MoveSaturationCommand.Request.Adapter, false)
  )
  /**
   * The colorX and colorY targets are unsigned UShort values, unlike the signed deltas taken by
   * moveColor and stepColor.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveToColor(colorX: UShort, colorY: UShort, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveToColorCommand.requestId,
    ColorControlTrait.MoveToColorCommand.Request(colorX, colorY, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToColorCommand.Request.Adapter, false)
  @OptIn(HomeExperimentalGenericApi::class) override fun moveToColorBatchable(colorX: UShort, colorY: UShort, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveToColorCommand.requestId,
    ColorControlTrait.MoveToColorCommand.Request(colorX, colorY, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToColorCommand.Request.Adapter, false)
  )
  /**
   * A single mireds target plus a transition time. There are no min or max bounds, unlike
   * moveColorTemperature and stepColorTemperature.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveToColorTemperature(colorTemperatureMireds: UShort, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveToColorTemperatureCommand.requestId,
    ColorControlTrait.MoveToColorTemperatureCommand.Request(colorTemperatureMireds, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToColorTemperatureCommand.Request.Adapter, false)
  @OptIn(HomeExperimentalGenericApi::class) override fun moveToColorTemperatureBatchable(colorTemperatureMireds: UShort, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveToColorTemperatureCommand.requestId,
    ColorControlTrait.MoveToColorTemperatureCommand.Request(colorTemperatureMireds, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToColorTemperatureCommand.Request.Adapter, false)
  )
  /**
   * The hue is a UByte and the direction is a DirectionEnum, giving the narrower counterpart of
   * enhancedMoveToHue.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveToHue(hue: UByte, direction: DirectionEnum, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveToHueCommand.requestId,
    ColorControlTrait.MoveToHueCommand.Request(hue, direction, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToHueCommand.Request.Adapter, false)
  /**
   * Hue and saturation are both UByte values sent in one request, instead of two separate
   * commands.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveToHueAndSaturation(hue: UByte, saturation: UByte, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveToHueAndSaturationCommand.requestId,
    ColorControlTrait.MoveToHueAndSaturationCommand.Request(hue, saturation, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToHueAndSaturationCommand.Request.Adapter, false)
  /**
   * This is the batchable form of moveToHueAndSaturation. As with the enhanced pair, it sits
   * before moveToHueBatchable, so match methods by requestId.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun moveToHueAndSaturationBatchable(hue: UByte, saturation: UByte, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveToHueAndSaturationCommand.requestId,
    ColorControlTrait.MoveToHueAndSaturationCommand.Request(hue, saturation, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToHueAndSaturationCommand.Request.Adapter, false)
  )
  /**
   * This is the batchable twin of moveToHue and must use MoveToHueCommand, not the
   * hue-and-saturation command just above.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun moveToHueBatchable(hue: UByte, direction: DirectionEnum, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveToHueCommand.requestId,
    ColorControlTrait.MoveToHueCommand.Request(hue, direction, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToHueCommand.Request.Adapter, false)
  )
  /**
   * Saturation alone, as a UByte, plus a UShort transition time.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun moveToSaturation(saturation: UByte, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.MoveToSaturationCommand.requestId,
    ColorControlTrait.MoveToSaturationCommand.Request(saturation, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToSaturationCommand.Request.Adapter, false)
  /**
   * This is the batchable form of moveToSaturation, with the same four arguments in the same
   * order.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun moveToSaturationBatchable(saturation: UByte, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.MoveToSaturationCommand.requestId,
    ColorControlTrait.MoveToSaturationCommand.Request(saturation, transitionTime, optionsMask, optionsOverride), ColorControlTrait.MoveToSaturationCommand.Request.Adapter, false)
  )
  /**
   * stepX and stepY are signed Shorts, so a step can go in either direction by sign alone. The
   * transition time is unsigned.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun stepColor(stepX: Short, stepY: Short, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.StepColorCommand.requestId,
    ColorControlTrait.StepColorCommand.Request(stepX, stepY, transitionTime, optionsMask, optionsOverride), ColorControlTrait.StepColorCommand.Request.Adapter, false)
  /**
   * This is the batchable form of stepColor. The signed steps are passed to the Request unchanged.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun stepColorBatchable(stepX: Short, stepY: Short, transitionTime: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.StepColorCommand.requestId,
    ColorControlTrait.StepColorCommand.Request(stepX, stepY, transitionTime, optionsMask, optionsOverride), ColorControlTrait.StepColorCommand.Request.Adapter, false)
  )
  /**
   * This command has seven arguments, four of them UShort: stepSize, transitionTime, and the
   * minimum and maximum mireds. The compiler will not catch a reordering among these, so keep the
   * order the Request constructor expects.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun stepColorTemperature(stepMode: StepModeEnum, stepSize: UShort, transitionTime: UShort, colorTemperatureMinimumMireds: UShort, colorTemperatureMaximumMireds: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.StepColorTemperatureCommand.requestId,
    ColorControlTrait.StepColorTemperatureCommand.Request(stepMode, stepSize, transitionTime, colorTemperatureMinimumMireds, colorTemperatureMaximumMireds, optionsMask, optionsOverride), ColorControlTrait.StepColorTemperatureCommand.Request.Adapter, false)
  /**
   * This is the batchable form of stepColorTemperature and must follow the same seven-argument
   * order.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun stepColorTemperatureBatchable(stepMode: StepModeEnum, stepSize: UShort, transitionTime: UShort, colorTemperatureMinimumMireds: UShort, colorTemperatureMaximumMireds: UShort, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.StepColorTemperatureCommand.requestId,
    ColorControlTrait.StepColorTemperatureCommand.Request(stepMode, stepSize, transitionTime, colorTemperatureMinimumMireds, colorTemperatureMaximumMireds, optionsMask, optionsOverride), ColorControlTrait.StepColorTemperatureCommand.Request.Adapter, false)
  )
  /**
   * Both stepSize and transitionTime are UByte here. In enhancedStepHue both are UShort, so the
   * two commands do not share value ranges.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun stepHue(stepMode: StepModeEnum, stepSize: UByte, transitionTime: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.StepHueCommand.requestId,
    ColorControlTrait.StepHueCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), ColorControlTrait.StepHueCommand.Request.Adapter, false)
  /**
   * This is the batchable form of stepHue, with UByte step and time values.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun stepHueBatchable(stepMode: StepModeEnum, stepSize: UByte, transitionTime: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.StepHueCommand.requestId,
    ColorControlTrait.StepHueCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), ColorControlTrait.StepHueCommand.Request.Adapter, false)
  )
  /**
   * This has the same parameter types as stepHue but builds StepSaturationCommand's request.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun stepSaturation(stepMode: StepModeEnum, stepSize: UByte, transitionTime: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.StepSaturationCommand.requestId,
    ColorControlTrait.StepSaturationCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), ColorControlTrait.StepSaturationCommand.Request.Adapter, false)
  /**
   * This is the batchable form of stepSaturation.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun stepSaturationBatchable(stepMode: StepModeEnum, stepSize: UByte, transitionTime: UByte, optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.StepSaturationCommand.requestId,
    ColorControlTrait.StepSaturationCommand.Request(stepMode, stepSize, transitionTime, optionsMask, optionsOverride), ColorControlTrait.StepSaturationCommand.Request.Adapter, false)
  )
  /**
   * This request carries only the two option bitmaps and no target or rate.
   */
  @OptIn(HomeExperimentalGenericApi::class) override suspend fun stopMoveStep(optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap) = sendCommand(ColorControlTrait.StopMoveStepCommand.requestId,
    ColorControlTrait.StopMoveStepCommand.Request(optionsMask, optionsOverride), ColorControlTrait.StopMoveStepCommand.Request.Adapter, false)
  /**
   * This is the batchable form of stopMoveStep, with the same two option bitmaps in the same
   * order.
   */
  @OptIn(HomeExperimentalGenericApi::class) override fun stopMoveStepBatchable(optionsMask: OptionsBitmap, optionsOverride: OptionsBitmap): BatchableCommand<Unit>
      = BatchableCommand(
    createObjectCommand(
    ColorControlTrait.StopMoveStepCommand.requestId,
    ColorControlTrait.StopMoveStepCommand.Request(optionsMask, optionsOverride), ColorControlTrait.StopMoveStepCommand.Request.Adapter, false)
  )

  /**
   * Prints only the attributes snapshot. Metadata and the client do not appear, so instances with
   * different metadata can print the same text.
   */
  override fun toString(): String = attributes.toString()

  /**
   * update returns an edited instance before it is confirmed. It applies init to a mutable copy,
   * hands the result to optimisticReturn, then writes the copy through the client. The returned
   * instance reflects the requested values, not state read back after the write.
   */
  override suspend fun update(optimisticReturn: (ColorControl) -> Unit, init: (MutableAttributes) -> Unit): ColorControl {
    // Starting from the current snapshot means any field init leaves untouched keeps its current
    // value in the optimistic instance.
    val mutable = MutableAttributes(attributes)
    // init must run before the optimistic instance is built, or the callback would see the old
    // values.
    init(mutable)
    // The new instance shares this one's metadata and client. Only the attributes differ, so it
    // compares unequal to this instance whenever init changed a field.
    val optimisticImpl = ColorControlImpl(metadata, client, mutable)
    // The callback runs before the write. It has already seen the new values even if the write
    // that follows throws.
    optimisticReturn(optimisticImpl)
    // The write uses MutableAttributes.Adapter, the adapter paired with the edited attributes, and
    // passes the same false flag as the command calls.
    write(MutableAttributes.Adapter, mutable, false)
    // Returns the optimistic instance, not a freshly read state, so its values are only those set
    // by init on top of the old snapshot.
    return optimisticImpl
  }

  /** @suppress */
  override fun supports(command: Command): Boolean = attributes.acceptedCommandList.contains(command.tag)
}
