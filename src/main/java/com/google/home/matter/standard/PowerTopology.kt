/*
 * Declares the PowerTopology trait type and the factory that builds it. The Attribute enum gives
 * each attribute its wire tag, type name, list flag and nullable flag. The companion hands those
 * entries to a MatterTraitFactory together with the cluster id, the Attributes adapter, the
 * Feature bitmap adapter and the PowerTopologyImpl constructor. Attribute values are read through
 * PowerTopologyTrait.Attributes, which the interface extends. The interface is also Updatable,
 * with PowerTopologyTrait.MutableAttributes as its mutable form.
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

/** The Matter cluster PowerTopology as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PowerTopology : MatterTrait, PowerTopologyTrait.Attributes, Updatable<PowerTopology, PowerTopologyTrait.MutableAttributes> {
  /**
   * Every instance returns the same companion object, so attribute lookups and construction go
   * through one shared factory.
   */
  override val factory: TraitFactory<PowerTopology>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry's tag is the key that getAttributeById and
   * PowerTopologyTrait.Attributes.getFieldValueById match on, so a tag changed here must also
   * change there. isNullable is true only for the three topology lists (tags 0x0 to 0x2).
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
    availableEndpoints("availableEndpoints", 0x0u, "UShort", Type.UShort, true, NoOpDescriptor, true),
    activeEndpoints("activeEndpoints", 0x1u, "UShort", Type.UShort, true, NoOpDescriptor, true),
    electricalCircuitNodes("electricalCircuitNodes", 0x2u, "CircuitNodeStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * The single descriptor that PowerTopologyTrait.Attributes returns for every instance.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PowerTopologyAttributeStructDescriptor()
    }
  }


  /**
   * Built once from the cluster id, the Attributes adapter, all Attribute entries and the Feature
   * adapter. That adapter is keyed by "Feature", the typeName of the featureMap entry.
   * ::PowerTopologyImpl is passed as the constructor for instances.
   */
  companion object :
    TraitFactory<PowerTopology>(
      MatterTraitFactory(
        PowerTopologyTrait.id,
        PowerTopologyTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to PowerTopologyTrait.Feature.adapter),
        ::PowerTopologyImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan over the eight entries; a tag with no entry, such as 0xfffa, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively, so "availableEndpoints" finds its entry.
     * "AvailableEndpoints", the name passed to the payload reader, gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PowerTopology"
  }
}
