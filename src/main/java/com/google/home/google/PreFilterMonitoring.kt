/*
 * Describes the PreFilterMonitoring trait for generic access: its feature flags, an Attribute enum
 * giving each attribute's tag, type, list flag and nullability, and a companion that hands
 * MatterTraitFactory the trait id, the attributes adapter, those entries, adapters keyed by type
 * name and the PreFilterMonitoringImpl constructor. The same companion is the factory every
 * instance returns, and it resolves attributes by tag or by name with linear scans over the enum
 * entries.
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
import com.google.home.matter.serialization.ClusterBitmapFlag
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Google trait PreFilterMonitoring: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PreFilterMonitoring : MatterTrait, PreFilterMonitoringTrait.Attributes {
  /** The feature flags; no public specification gives the bits, numbered in the order listed. */
  enum class FilterMonitoringFeature(override val value: ULong) : ClusterBitmapFlag {
    /**
     * Each flag is a single bit, so a map with both Warning and Condition set has the raw value
     * 0x3.
     */
    Warning(0x1uL),
    Condition(0x2uL),
  }

  override val factory: TraitFactory<PreFilterMonitoring>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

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
     * Only condition and changeIndication are nullable, and only the three command and attribute
     * lists are list-valued; every attribute with a tag from 0xfff8 up is non-nullable.
     */
    condition("condition", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    changeIndication("changeIndication", 0x1u, "ChangeIndication", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PreFilterMonitoringAttributeStructDescriptor()
    }
  }


  /**
   * The adapter map keys ChangeIndication and Feature are the same strings as the typeName of
   * changeIndication and featureMap; the two trailing maps are empty.
   */
  companion object :
    TraitFactory<PreFilterMonitoring>(
      MatterTraitFactory(
        PreFilterMonitoringTrait.id,
        PreFilterMonitoringTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ChangeIndication" to PreFilterMonitoringTrait.ChangeIndication.adapter),
        mapOf("Feature" to PreFilterMonitoringTrait.Feature.adapter),
        ::PreFilterMonitoringImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Scans the entries in declaration order and returns the first with that tag, or null: 0xfffcu
     * gives featureMap, 0x2u gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PreFilterMonitoring"
  }
}
