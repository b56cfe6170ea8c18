/*
 * Describes the ProxyDiscovery trait by its five global attributes and wires them into a shared
 * TraitFactory. The companion passes the Attribute entries and a "Feature" adapter to
 * MatterTraitFactory, with empty maps for enums and events. It resolves attributes by numeric tag
 * or by field name through a scan of those same entries. The factory getter returns that companion
 * for every instance.
 */
package com.google.home.matter.standard

import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory

/** The Matter cluster ProxyDiscovery as a trait: only the global attributes, no commands or events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ProxyDiscovery : MatterTrait, ProxyDiscoveryTrait.Attributes {
  override val factory: TraitFactory<ProxyDiscovery>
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
     * The three list-valued entries carry isList true with element type UInt; featureMap and
     * clusterRevision are single values, and none of the five is nullable.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The "Feature" typeName here matches the only key in the companion's bitmap adapter map, and
     * its typeEnum is Type.Bitmap.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ProxyDiscoveryAttributeStructDescriptor()
    }
  }

  companion object :
    TraitFactory<ProxyDiscovery>(
      MatterTraitFactory(
        ProxyDiscoveryTrait.id,
        ProxyDiscoveryTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ProxyDiscoveryTrait.Feature.adapter),
        ProxyDiscoveryImplCreator,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Scans the five entries in order; getAttributeById(0xfffcu) returns featureMap, while an
     * unlisted tag such as 0x0u yields null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Only an exact fieldName matches, and each fieldName equals its constant's name, so
     * getAttributeByName("clusterRevision") returns clusterRevision.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ProxyDiscovery"
  }
}
