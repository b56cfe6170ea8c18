/*
 * Declares the ExtendedColorControl trait: two colour-setting commands, each with a suspend form
 * and a batchable form, two support checks, and an Attribute enum. That enum names eight trait
 * attributes plus the five global ones. The companion passes MatterTraitFactory the cluster id,
 * the Attributes adapter, the attribute entries, the Feature adapter and
 * ExtendedColorControlImpl's constructor, and `factory` returns that companion. The tags declared
 * in the two enums are the values that the lookups by tag compare against.
 */
package com.google.home.google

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

/** The Google trait ExtendedColorControl: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ExtendedColorControl : MatterTrait, ExtendedColorControlTrait.Attributes {
  /**
   * Hue, saturation and value are plain Floats, and this declaration states no range for them. The
   * batchable form below takes the same three arguments.
   */
  suspend fun moveToColorHsv(hue: Float, saturation: Float, `value`: Float): Unit

  fun moveToColorHsvBatchable(hue: Float, saturation: Float, `value`: Float): BatchableCommand<Unit>

  /**
   * Each channel is a UByte, so 0 to 255; Kotlin's unsigned type rejects negative literals at
   * compile time.
   */
  suspend fun moveToColorRgb(red: UByte, green: UByte, blue: UByte): Unit

  fun moveToColorRgbBatchable(red: UByte, green: UByte, blue: UByte): BatchableCommand<Unit>

  override val factory: TraitFactory<ExtendedColorControl>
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
     * All eight trait attributes are marked nullable; only the five global ones from 0xfff8 upward
     * are not.
     */
    colorLoopEndTimestampSeconds("colorLoopEndTimestampSeconds", 0x0u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    currentName("currentName", 0x1u, "String", Type.String, false, NoOpDescriptor, true),
    /**
     * Red, green and blue are UByte, the same type moveToColorRgb takes.
     */
    currentRed("currentRed", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    currentGreen("currentGreen", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    currentBlue("currentBlue", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * Hue, saturation and value are Float, matching moveToColorHsv's parameters.
     */
    currentHue("currentHue", 0x5u, "Float", Type.Float, false, NoOpDescriptor, true),
    currentSaturation("currentSaturation", 0x6u, "Float", Type.Float, false, NoOpDescriptor, true),
    currentValue("currentValue", 0x7u, "Float", Type.Float, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ExtendedColorControlAttributeStructDescriptor()
    }
  }

  /**
   * Tags 0 and 1 happen to equal the ordinals, but a lookup by tag must use the tag value, not the
   * ordinal.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    moveToColorHsv("MoveToColorHsv", 0x0u),
    moveToColorRgb("MoveToColorRgb", 0x1u);
  }

  companion object :
    TraitFactory<ExtendedColorControl>(
      MatterTraitFactory(
        ExtendedColorControlTrait.id,
        ExtendedColorControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ExtendedColorControlTrait.Feature.adapter),
        ::ExtendedColorControlImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * A linear scan of the thirteen entries that returns null for any undeclared tag, such as 0x8
     * or 0xfffa.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ExtendedColorControl"
  }
}
