/*
 * Presents the ClosureDimension cluster as a trait: the Attribute and Command enums describe each
 * field by tag, type name and nullability, and the companion turns them into a TraitFactory. That
 * factory receives the cluster id, the attribute payload adapter, the attribute entries, and enum
 * and bitmap adapters keyed by type name, and it creates instances through ::ClosureDimensionImpl.
 * Lookups by tag and by name both search Attribute.entries, so an attribute missing from that enum
 * cannot be found either way.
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

/** The Matter cluster ClosureDimension as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ClosureDimension : MatterTrait, ClosureDimensionTrait.Attributes, ClosureDimensionCommands {
  /**
   * All instances report the companion object, so they share one factory.
   */
  override val factory: TraitFactory<ClosureDimension>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags must match those used by ClosureDimensionTrait.Attributes. The cluster attributes 0x0 to
   * 0xb are nullable, the global ones from 0xfff8 are not, and only the three UInt lists set
   * isList.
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
    currentState("currentState", 0x0u, "DimensionStateStruct", Type.Struct, false, NoOpDescriptor, true),
    targetState("targetState", 0x1u, "DimensionStateStruct", Type.Struct, false, NoOpDescriptor, true),
    resolution("resolution", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    stepValue("stepValue", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    unit("unit", 0x4u, "ClosureUnitEnum", Type.Enum, false, NoOpDescriptor, true),
    unitRange("unitRange", 0x5u, "UnitRangeStruct", Type.Struct, false, NoOpDescriptor, true),
    limitRange("limitRange", 0x6u, "RangePercent100thsStruct", Type.Struct, false, NoOpDescriptor, true),
    translationDirection("translationDirection", 0x7u, "TranslationDirectionEnum", Type.Enum, false, NoOpDescriptor, true),
    rotationAxis("rotationAxis", 0x8u, "RotationAxisEnum", Type.Enum, false, NoOpDescriptor, true),
    overflow("overflow", 0x9u, "OverflowEnum", Type.Enum, false, NoOpDescriptor, true),
    modulationType("modulationType", 0xau, "ModulationTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    latchControlModes("latchControlModes", 0xbu, "LatchControlModesBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ClosureDimensionAttributeStructDescriptor()
    }
  }

  /**
   * Tags 0x0 and 0x1 match the requestId of SetTargetCommand and StepCommand in
   * ClosureDimensionTrait.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    setTarget("SetTarget", 0x0u),
    step("Step", 0x1u);
  }

  /**
   * Map keys are type names. Every enum or bitmap typeName used by an Attribute entry has a key,
   * for example "Feature" for featureMap. StepDirectionEnum and ThreeLevelAutoEnum also have keys,
   * although they are used only by command and struct fields.
   */
  companion object :
    TraitFactory<ClosureDimension>(
      MatterTraitFactory(
        ClosureDimensionTrait.id,
        ClosureDimensionTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ClosureUnitEnum" to ClosureDimensionTrait.ClosureUnitEnum.adapter, "ModulationTypeEnum" to ClosureDimensionTrait.ModulationTypeEnum.adapter, "OverflowEnum" to ClosureDimensionTrait.OverflowEnum.adapter, "RotationAxisEnum" to ClosureDimensionTrait.RotationAxisEnum.adapter, "StepDirectionEnum" to ClosureDimensionTrait.StepDirectionEnum.adapter, "ThreeLevelAutoEnum" to ClosureDimensionTrait.ThreeLevelAutoEnum.adapter, "TranslationDirectionEnum" to ClosureDimensionTrait.TranslationDirectionEnum.adapter),
        mapOf("LatchControlModesBitmap" to ClosureDimensionTrait.LatchControlModesBitmap.adapter, "Feature" to ClosureDimensionTrait.Feature.adapter),
        ::ClosureDimensionImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * A linear search that returns null for undeclared tags: 0xfffcu gives featureMap, while
     * 0xfffau gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * An exact, case-sensitive match on fieldName: "featureMap" is found, but "FeatureMap" gives
     * null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ClosureDimension"
  }
}
