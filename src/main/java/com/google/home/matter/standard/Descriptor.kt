/*
 * Exposes the Descriptor cluster as a trait interface. Attribute lists each cluster attribute as a
 * Field. The companion object is the trait factory, wiring DescriptorTrait.Attributes.Adapter, the
 * attribute entries, the Feature bitmap adapter and ::DescriptorImpl into a MatterTraitFactory.
 * The factory property returns that companion, whose lookups resolve an attribute by wire tag or
 * by field name.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor as FieldDescriptor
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

/** The Matter cluster Descriptor as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Descriptor : MatterTrait, DescriptorTrait.Attributes {
  override val factory: TraitFactory<Descriptor>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * One entry per cluster attribute, carrying its wire tag, type name and list and nullable flags.
   * The six entries with tags below 0xfff8 are nullable, and the five from 0xfff8 up are not,
   * matching the nullable and non-null properties of DescriptorTrait.Attributes.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: FieldDescriptor,
    val isNullable: Boolean,
  ) : Field {
    deviceTypeList("deviceTypeList", 0x0u, "DeviceTypeStruct", Type.Struct, true, NoOpDescriptor, true),
    serverList("serverList", 0x1u, "UInt", Type.UInt, true, NoOpDescriptor, true),
    clientList("clientList", 0x2u, "UInt", Type.UInt, true, NoOpDescriptor, true),
    partsList("partsList", 0x3u, "UInt", Type.UInt, true, NoOpDescriptor, true),
    tagList("tagList", 0x4u, "SemanticTagStruct", Type.Struct, true, NoOpDescriptor, true),
    endpointUniqueId("endpointUniqueId", 0x5u, "String", Type.String, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = DescriptorAttributeStructDescriptor()
    }
  }


  /**
   * Built from the cluster id, the Attributes adapter, the attribute entries and the Feature
   * bitmap adapter, which is keyed by the type name "Feature" that featureMap declares. The
   * remaining maps are empty.
   */
  companion object :
    TraitFactory<Descriptor>(
      MatterTraitFactory(
        DescriptorTrait.id,
        DescriptorTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to DescriptorTrait.Feature.adapter),
        ::DescriptorImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search by wire tag; a tag with no entry, such as 0xfffau, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "deviceTypeList" finds an entry while "DeviceTypeList" returns
     * null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Descriptor"
  }
}
