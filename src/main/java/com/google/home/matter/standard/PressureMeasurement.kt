/*
 * Declares the PressureMeasurement trait type and the factory that creates it. The Attribute enum
 * gives each attribute its wire tag, type name, list flag and nullable flag. The companion hands
 * those entries to a MatterTraitFactory together with the cluster id, the Attributes adapter, the
 * Feature adapter and the PressureMeasurementImpl constructor. The companion also looks attributes
 * up by tag or by name. Values are read through PressureMeasurementTrait.Attributes, which the
 * interface extends, and the interface declares no mutable form.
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

/** The Matter cluster PressureMeasurement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PressureMeasurement : MatterTrait, PressureMeasurementTrait.Attributes {
  /**
   * Every instance returns the one companion, so all instances share its lookups.
   */
  override val factory: TraitFactory<PressureMeasurement>
    get() = Companion

  /**
   * PressureMeasurementImpl answers this from the attributeList of its attribute snapshot.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Tags here must match the literal tags in Attributes.getFieldValueById, read and write.
   * isNullable is true for the nine measurement entries and false for the five global ones.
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
     * Measured range, tags 0x0 to 0x3: the values are Short, and tolerance is unsigned.
     */
    measuredValue("measuredValue", 0x0u, "Short", Type.Short, false, NoOpDescriptor, true),
    minMeasuredValue("minMeasuredValue", 0x1u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxMeasuredValue("maxMeasuredValue", 0x2u, "Short", Type.Short, false, NoOpDescriptor, true),
    tolerance("tolerance", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * The scaled range starts at tag 0x10, with scale a signed Byte; tags 0x4 to 0xf have no
     * entry, so lookups for them give null.
     */
    scaledValue("scaledValue", 0x10u, "Short", Type.Short, false, NoOpDescriptor, true),
    minScaledValue("minScaledValue", 0x11u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxScaledValue("maxScaledValue", 0x12u, "Short", Type.Short, false, NoOpDescriptor, true),
    scaledTolerance("scaledTolerance", 0x13u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    scale("scale", 0x14u, "Byte", Type.Byte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * The single descriptor that every PressureMeasurementTrait.Attributes returns.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PressureMeasurementAttributeStructDescriptor()
    }
  }


  /**
   * Built once; the Feature adapter is keyed by "Feature", the typeName of the featureMap entry.
   */
  companion object :
    TraitFactory<PressureMeasurement>(
      MatterTraitFactory(
        PressureMeasurementTrait.id,
        PressureMeasurementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to PressureMeasurementTrait.Feature.adapter),
        ::PressureMeasurementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan of the fourteen entries; for example, 0x13 finds scaledTolerance and 0x4 gives
     * null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName: "scale" finds its entry and "Scale" does not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PressureMeasurement"
  }
}
