/*
 * Declares the fan control trait as an interface that joins the attribute view, the commands and
 * an update path, and requires implementations to report which attributes and commands a device
 * supports. Attribute lists every field with its tag, wire type name and nullability, and Command
 * lists the single step command with its tag. The companion wires these into a MatterTraitFactory
 * together with the attribute adapter, enum and bitmap adapters keyed by type name, and
 * FanControlImpl's constructor. It then answers field lookups by tag or by name with a linear scan
 * over the entries.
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

/** The Matter cluster FanControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface FanControl : MatterTrait, FanControlTrait.Attributes, FanControlCommands, Updatable<FanControl, FanControlTrait.MutableAttributes> {
  /**
   * Each instance reports the companion as its factory, so all implementations share it.
   */
  override val factory: TraitFactory<FanControl>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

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
     * All twelve cluster-specific entries are nullable and the five entries from 0xfff8 upward are
     * not; for enum and bitmap entries the typeName matches a key in the adapter maps of the
     * companion.
     */
    fanMode("fanMode", 0x0u, "FanModeEnum", Type.Enum, false, NoOpDescriptor, true),
    fanModeSequence("fanModeSequence", 0x1u, "FanModeSequenceEnum", Type.Enum, false, NoOpDescriptor, true),
    percentSetting("percentSetting", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    percentCurrent("percentCurrent", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speedMax("speedMax", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speedSetting("speedSetting", 0x5u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    speedCurrent("speedCurrent", 0x6u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    rockSupport("rockSupport", 0x7u, "RockBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    rockSetting("rockSetting", 0x8u, "RockBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    windSupport("windSupport", 0x9u, "WindBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    windSetting("windSetting", 0xau, "WindBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    airflowDirection("airflowDirection", 0xbu, "AirflowDirectionEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * List entries have isList true and give the element type, here UInt.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = FanControlAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    step("Step", 0x0u);
  }

  /**
   * The first map resolves enum type names to adapters and the second does the same for bitmaps;
   * StepDirectionEnum is present because the step request uses it, although no attribute does.
   */
  companion object :
    TraitFactory<FanControl>(
      MatterTraitFactory(
        FanControlTrait.id,
        FanControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AirflowDirectionEnum" to FanControlTrait.AirflowDirectionEnum.adapter, "FanModeEnum" to FanControlTrait.FanModeEnum.adapter, "FanModeSequenceEnum" to FanControlTrait.FanModeSequenceEnum.adapter, "StepDirectionEnum" to FanControlTrait.StepDirectionEnum.adapter),
        mapOf("RockBitmap" to FanControlTrait.RockBitmap.adapter, "WindBitmap" to FanControlTrait.WindBitmap.adapter, "Feature" to FanControlTrait.Feature.adapter),
        ::FanControlImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Returns the first entry with that tag, or null when none carries it, such as 0xfffa; for
     * example 0x5u gives speedSetting.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares fieldName exactly, so "percentSetting" matches but the payload name
     * "PercentSetting" used by the adapter does not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "FanControl"
  }
}
