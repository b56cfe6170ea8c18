/*
 * Describes the nitrogen dioxide concentration cluster as a trait that can only be read. The
 * Attribute enum gives each attribute its wire tag, type name, type kind and nullability. The
 * companion factory joins the cluster id, the attributes adapter, these entries, the enum and
 * bitmap adapters keyed by type name, and the implementation constructor. Lookups by tag and by
 * name scan the same entries, so the enum is the one table both paths read. The interface extends
 * no Updatable type, and the factory registers no events.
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

/** The Matter cluster NitrogenDioxideConcentrationMeasurement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface NitrogenDioxideConcentrationMeasurement : MatterTrait, NitrogenDioxideConcentrationMeasurementTrait.Attributes {
  /**
   * Every instance reports the companion object as its factory, so all of them share one factory
   * and one attribute table.
   */
  override val factory: TraitFactory<NitrogenDioxideConcentrationMeasurement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry carries the attribute's wire tag, its type name as used for adapter lookup, its
   * type kind, and whether it is a list or may be null. The cluster attributes at tags 0x0 to 0xa
   * are all nullable, the five global ones from 0xfff8 up are not, and only the three command and
   * attribute lists have isList set.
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
    measuredValue("measuredValue", 0x0u, "Float", Type.Float, false, NoOpDescriptor, true),
    minMeasuredValue("minMeasuredValue", 0x1u, "Float", Type.Float, false, NoOpDescriptor, true),
    maxMeasuredValue("maxMeasuredValue", 0x2u, "Float", Type.Float, false, NoOpDescriptor, true),
    peakMeasuredValue("peakMeasuredValue", 0x3u, "Float", Type.Float, false, NoOpDescriptor, true),
    peakMeasuredValueWindow("peakMeasuredValueWindow", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    averageMeasuredValue("averageMeasuredValue", 0x5u, "Float", Type.Float, false, NoOpDescriptor, true),
    averageMeasuredValueWindow("averageMeasuredValueWindow", 0x6u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    uncertainty("uncertainty", 0x7u, "Float", Type.Float, false, NoOpDescriptor, true),
    /**
     * The enum type names used here must equal the keys of the enum adapter map in the companion,
     * such as MeasurementUnitEnum.
     */
    measurementUnit("measurementUnit", 0x8u, "MeasurementUnitEnum", Type.Enum, false, NoOpDescriptor, true),
    measurementMedium("measurementMedium", 0x9u, "MeasurementMediumEnum", Type.Enum, false, NoOpDescriptor, true),
    levelValue("levelValue", 0xau, "LevelValueEnum", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name Feature is the key under which the companion registers the bitmap adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = NitrogenDioxideConcentrationMeasurementAttributeStructDescriptor()
    }
  }


  /**
   * Enum adapters and bitmap adapters go in separate maps, split by the type kind of the entries
   * that use them; the empty map in the event position means this cluster registers no events.
   */
  companion object :
    TraitFactory<NitrogenDioxideConcentrationMeasurement>(
      MatterTraitFactory(
        NitrogenDioxideConcentrationMeasurementTrait.id,
        NitrogenDioxideConcentrationMeasurementTrait.Attributes.Adapter.instance,
        Attribute.entries,
        mapOf("LevelValueEnum" to NitrogenDioxideConcentrationMeasurementTrait.LevelValueEnum.adapter, "MeasurementMediumEnum" to NitrogenDioxideConcentrationMeasurementTrait.MeasurementMediumEnum.adapter, "MeasurementUnitEnum" to NitrogenDioxideConcentrationMeasurementTrait.MeasurementUnitEnum.adapter),
        mapOf("Feature" to NitrogenDioxideConcentrationMeasurementTrait.Feature.adapter),
        ::NitrogenDioxideConcentrationMeasurementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan by wire tag; tags are unique, so the first match is the only one. For example
     * 0xau gives levelValue, while 0xfffau, which no entry uses, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName: "measuredValue" finds an entry, "MeasuredValue"
     * gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "NitrogenDioxideConcentrationMeasurement"
  }
}
