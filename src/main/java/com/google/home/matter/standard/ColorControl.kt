/*
 * Describes the Matter ColorControl cluster as a trait type that joins the cluster's attribute
 * reads, its commands and `Updatable` writes in one interface. The `Attribute` enum maps each
 * attribute to its wire tag and type facts, and the `Command` enum does the same for each
 * command's name and tag. The companion object is the trait's factory. It passes the attribute
 * rows, enum and bitmap adapters keyed by type name, and the `ColorControlImpl` constructor to
 * `MatterTraitFactory`. It also resolves attributes by numeric tag or by field name.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster ColorControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ColorControl : MatterTrait, ColorControlTrait.Attributes, ColorControlCommands, Updatable<ColorControl, ColorControlTrait.MutableAttributes> {
  /**
   * This getter returns the companion on every call rather than storing a value, so all instances
   * report the same factory object.
   */
  override val factory: TraitFactory<ColorControl>
    get() = Companion

  /**
   * Only declared here; the implementing class decides the answer for a given `Attribute` entry.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each row ties a Kotlin field name to its cluster tag, its type name, its `Type` and its list
   * flag. The tags skip values (for example 0x8 then 0xf, and 0x13 then 0x15), so an entry's
   * ordinal is not its tag and lookups must compare `tag`.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * Example row: tag 0x0 holds a single UByte (not a list, since `isList` is false) and may be
     * null.
     */
    currentHue("currentHue", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    currentSaturation("currentSaturation", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    remainingTime("remainingTime", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    currentX("currentX", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    currentY("currentY", 0x4u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * Enum-typed rows carry a `typeName` such as "DriftCompensationEnum", which is the same key
     * used in the companion's enum adapter map.
     */
    driftCompensation("driftCompensation", 0x5u, "DriftCompensationEnum", Type.Enum, false, NoOpDescriptor, true),
    compensationText("compensationText", 0x6u, "String", Type.String, false, NoOpDescriptor, true),
    colorTemperatureMireds("colorTemperatureMireds", 0x7u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorMode("colorMode", 0x8u, "ColorModeEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * Bitmap-typed rows work the same way: "OptionsBitmap" matches a key in the companion's bitmap
     * adapter map.
     */
    options("options", 0xfu, "OptionsBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    numberOfPrimaries("numberOfPrimaries", 0x10u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    primary1X("primary1X", 0x11u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary1Y("primary1Y", 0x12u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary1Intensity("primary1Intensity", 0x13u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    primary2X("primary2X", 0x15u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary2Y("primary2Y", 0x16u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary2Intensity("primary2Intensity", 0x17u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    primary3X("primary3X", 0x19u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary3Y("primary3Y", 0x1au, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary3Intensity("primary3Intensity", 0x1bu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    primary4X("primary4X", 0x20u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary4Y("primary4Y", 0x21u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary4Intensity("primary4Intensity", 0x22u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    primary5X("primary5X", 0x24u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary5Y("primary5Y", 0x25u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary5Intensity("primary5Intensity", 0x26u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    primary6X("primary6X", 0x28u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary6Y("primary6Y", 0x29u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    primary6Intensity("primary6Intensity", 0x2au, "UByte", Type.UByte, false, NoOpDescriptor, true),
    whitePointX("whitePointX", 0x30u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    whitePointY("whitePointY", 0x31u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointRx("colorPointRx", 0x32u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointRy("colorPointRy", 0x33u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointRIntensity("colorPointRIntensity", 0x34u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    colorPointGx("colorPointGx", 0x36u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointGy("colorPointGy", 0x37u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointGIntensity("colorPointGIntensity", 0x38u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    colorPointBx("colorPointBx", 0x3au, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointBy("colorPointBy", 0x3bu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorPointBIntensity("colorPointBIntensity", 0x3cu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * From here the tags jump to the 0x4000 range (16384 decimal), leaving a wide gap after
     * colorPointBIntensity at 0x3c.
     */
    enhancedCurrentHue("enhancedCurrentHue", 0x4000u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    enhancedColorMode("enhancedColorMode", 0x4001u, "EnhancedColorModeEnum", Type.Enum, false, NoOpDescriptor, true),
    colorLoopActive("colorLoopActive", 0x4002u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    colorLoopDirection("colorLoopDirection", 0x4003u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    colorLoopTime("colorLoopTime", 0x4004u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorLoopStartEnhancedHue("colorLoopStartEnhancedHue", 0x4005u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorLoopStoredEnhancedHue("colorLoopStoredEnhancedHue", 0x4006u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorCapabilities("colorCapabilities", 0x400au, "ColorCapabilitiesBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    colorTempPhysicalMinMireds("colorTempPhysicalMinMireds", 0x400bu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    colorTempPhysicalMaxMireds("colorTempPhysicalMaxMireds", 0x400cu, "UShort", Type.UShort, false, NoOpDescriptor, true),
    coupleColorTempToLevelMinMireds("coupleColorTempToLevelMinMireds", 0x400du, "UShort", Type.UShort, false, NoOpDescriptor, true),
    startUpColorTemperatureMireds("startUpColorTemperatureMireds", 0x4010u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * The final five rows are the only ones with `isNullable` false. `generatedCommandList`,
     * `acceptedCommandList` and `attributeList` are the only rows whose `isList` is true.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The `typeName` here is "Feature" rather than a name ending in "Bitmap"; it still resolves
     * because "Feature" is a key in the companion's bitmap adapter map.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * This lives in the enum's companion, so a single `structDescriptor` value is created with the
     * enum class and shared rather than built per entry.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ColorControlAttributeDescriptor()
    }
  }

  /**
   * `commandName` is the PascalCase form used on the wire, while the entry names are camelCase.
   * The tags are also not contiguous: they run 0x0 to 0xa, then continue from 0x40.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    moveToHue("MoveToHue", 0x0u),
    moveHue("MoveHue", 0x1u),
    stepHue("StepHue", 0x2u),
    moveToSaturation("MoveToSaturation", 0x3u),
    moveSaturation("MoveSaturation", 0x4u),
    stepSaturation("StepSaturation", 0x5u),
    moveToHueAndSaturation("MoveToHueAndSaturation", 0x6u),
    moveToColor("MoveToColor", 0x7u),
    moveColor("MoveColor", 0x8u),
    stepColor("StepColor", 0x9u),
    moveToColorTemperature("MoveToColorTemperature", 0xau),
    enhancedMoveToHue("EnhancedMoveToHue", 0x40u),
    enhancedMoveHue("EnhancedMoveHue", 0x41u),
    enhancedStepHue("EnhancedStepHue", 0x42u),
    enhancedMoveToHueAndSaturation("EnhancedMoveToHueAndSaturation", 0x43u),
    colorLoopSet("ColorLoopSet", 0x44u),
    /**
     * Between `colorLoopSet` (0x44) and `stopMoveStep` (0x47) no tags are used, so code must not
     * derive a tag from an entry's position.
     */
    stopMoveStep("StopMoveStep", 0x47u),
    moveColorTemperature("MoveColorTemperature", 0x4bu),
    stepColorTemperature("StepColorTemperature", 0x4cu);
  }

  /**
   * The factory arguments are positional: trait id, attribute adapter, attribute rows, enum
   * adapters, bitmap adapters, constructor, then two empty maps. Swapping any two changes their
   * meaning.
   */
  companion object :
    TraitFactory<ColorControl>(
      MatterTraitFactory(
        ColorControlTrait.id,
        ColorControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ColorLoopActionEnum" to ColorControlTrait.ColorLoopActionEnum.adapter, "ColorLoopDirectionEnum" to ColorControlTrait.ColorLoopDirectionEnum.adapter, "ColorModeEnum" to ColorControlTrait.ColorModeEnum.adapter, "DirectionEnum" to ColorControlTrait.DirectionEnum.adapter, "DriftCompensationEnum" to ColorControlTrait.DriftCompensationEnum.adapter, "EnhancedColorModeEnum" to ColorControlTrait.EnhancedColorModeEnum.adapter, "MoveModeEnum" to ColorControlTrait.MoveModeEnum.adapter, "StepModeEnum" to ColorControlTrait.StepModeEnum.adapter),
        mapOf("ColorCapabilitiesBitmap" to ColorControlTrait.ColorCapabilitiesBitmap.adapter, "OptionsBitmap" to ColorControlTrait.OptionsBitmap.adapter, "UpdateFlagsBitmap" to ColorControlTrait.UpdateFlagsBitmap.adapter, "Feature" to ColorControlTrait.Feature.adapter),
        ::ColorControlImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * This scans all 57 rows linearly and returns the first whose tag matches. Because each tag
     * appears once, the first match is the only one. A tag in a gap returns null; for example, 0x9
     * lies between `colorMode` (0x8) and `options` (0xf).
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is exact and case-sensitive against `fieldName`: "currentHue" finds its row, while
     * "CurrentHue" or "current_hue" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    /**
     * This prints just the cluster name, not the trait id or any attribute values.
     */
    override fun toString(): String = "ColorControl"
  }
}
