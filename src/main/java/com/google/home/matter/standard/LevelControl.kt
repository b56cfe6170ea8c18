/*
 * Declares the LevelControl trait contract. Attribute reads come from
 * LevelControlTrait.Attributes, and writes go through Updatable with
 * LevelControlTrait.MutableAttributes. Each of the eight commands comes in a pair: a suspend call
 * and a non-suspend Batchable form that returns BatchableCommand<Unit>. The Attribute and Command
 * enums hold the numeric tags that supports() looks up. The companion is the shared TraitFactory,
 * wiring the trait id, adapters and the ::LevelControlImpl constructor into a MatterTraitFactory,
 * and it also resolves attributes by tag or by name.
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

/** The Matter cluster LevelControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface LevelControl : MatterTrait, LevelControlTrait.Attributes, Updatable<LevelControl, LevelControlTrait.MutableAttributes> {
  /**
   * transitionTime is the only nullable argument here, and LevelControlImpl puts it into the
   * request unchanged, including null. optionsMask and optionsOverride are required in every
   * command of this interface.
   */
  suspend fun moveToLevel(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun moveToLevelBatchable(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  /**
   * Unlike moveToLevel, this takes no level or transitionTime; the nullable rate is passed into
   * the request as given.
   */
  suspend fun move(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun moveBatchable(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  /**
   * stepSize is required, while transitionTime may be null, matching the argument order of
   * StepCommand.Request.
   */
  suspend fun step(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun stepBatchable(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  /**
   * Stop carries nothing but the two option bitmaps.
   */
  suspend fun stop(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun stopBatchable(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  /**
   * Each WithOnOff command takes exactly the same arguments as its plain counterpart. It differs
   * only in its own Request type and in its tag, 0x4 to 0x7 instead of 0x0 to 0x3.
   */
  suspend fun moveToLevelWithOnOff(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun moveToLevelWithOnOffBatchable(level: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  suspend fun moveWithOnOff(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun moveWithOnOffBatchable(moveMode: LevelControlTrait.MoveModeEnum, rate: UByte?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  suspend fun stepWithOnOff(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun stepWithOnOffBatchable(stepMode: LevelControlTrait.StepModeEnum, stepSize: UByte, transitionTime: UShort?, optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  suspend fun stopWithOnOff(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): Unit

  fun stopWithOnOffBatchable(optionsMask: LevelControlTrait.OptionsBitmap, optionsOverride: LevelControlTrait.OptionsBitmap): BatchableCommand<Unit>

  /**
   * Every instance returns the single companion object, so all LevelControl traits share one
   * factory.
   */
  override val factory: TraitFactory<LevelControl>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the number looked up by supports(attribute) and by getAttributeById.
   * isNullable is an extra flag beyond what Field requires.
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
     * Entries from currentLevel through startUpCurrentLevel are nullable, and the entries from
     * 0xfff8 upward are not. Tags skip 0x7 to 0xe and then jump to 0x4000, so the tags cannot be
     * treated as indexes.
     */
    currentLevel("currentLevel", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    remainingTime("remainingTime", 0x1u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    minLevel("minLevel", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    maxLevel("maxLevel", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    currentFrequency("currentFrequency", 0x4u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    minFrequency("minFrequency", 0x5u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    maxFrequency("maxFrequency", 0x6u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * Both Bitmap-typed entries, options and featureMap, use the type names OptionsBitmap and
     * Feature, which are also the keys of the bitmap adapter map passed to MatterTraitFactory.
     */
    options("options", 0xfu, "OptionsBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    onOffTransitionTime("onOffTransitionTime", 0x10u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    onLevel("onLevel", 0x11u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    onTransitionTime("onTransitionTime", 0x12u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    offTransitionTime("offTransitionTime", 0x13u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    defaultMoveRate("defaultMoveRate", 0x14u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    startUpCurrentLevel("startUpCurrentLevel", 0x4000u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * Only these three entries have isList true, and for them typeName is UInt. LevelControlImpl
     * checks Attribute and Command tags against attributeList and acceptedCommandList with
     * contains.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * The descriptor is created once with the enum's companion and can be used only under the
       * experimental generic API opt-in.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = LevelControlAttributeStructDescriptor()
    }
  }

  /**
   * commandName keeps the protocol's PascalCase spelling, while the enum constant is lowerCamel.
   * The tags run 0x0 to 0x7 without gaps, and supports(command) checks them against
   * acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    moveToLevel("MoveToLevel", 0x0u),
    move("Move", 0x1u),
    step("Step", 0x2u),
    stop("Stop", 0x3u),
    moveToLevelWithOnOff("MoveToLevelWithOnOff", 0x4u),
    moveWithOnOff("MoveWithOnOff", 0x5u),
    stepWithOnOff("StepWithOnOff", 0x6u),
    stopWithOnOff("StopWithOnOff", 0x7u);
  }

  /**
   * The arguments go positionally into MatterTraitFactory: trait id, attribute adapter, all
   * Attribute entries, enum adapters keyed by type name, bitmap adapters keyed by type name, the
   * constructor reference used to build LevelControlImpl, and two empty maps.
   */
  companion object :
    TraitFactory<LevelControl>(
      MatterTraitFactory(
        LevelControlTrait.id,
        LevelControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("MoveModeEnum" to LevelControlTrait.MoveModeEnum.adapter, "StepModeEnum" to LevelControlTrait.StepModeEnum.adapter),
        mapOf("OptionsBitmap" to LevelControlTrait.OptionsBitmap.adapter, "Feature" to LevelControlTrait.Feature.adapter),
        ::LevelControlImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear scan over the 19 entries. An unused tag such as 0x7u or 0xfffau finds
     * nothing and returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is exact and case-sensitive on fieldName, so currentLevel is found but
     * CurrentLevel returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "LevelControl"
  }
}
