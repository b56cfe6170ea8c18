/*
 * Describes the ZoneManagement trait to the generic trait machinery. The Attribute enum pairs each
 * attribute name with its numeric tag, type and list and nullable flags, and the Command enum
 * pairs each command with its tag. The companion object hands these, the attribute adapter from
 * ZoneManagementTrait and the Feature bitmap adapter to MatterTraitFactory, which builds instances
 * through the ZoneManagementImpl constructor. Lookups by tag or name return the first matching
 * Attribute entry, so tags and field names must stay unique.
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

/** The Google trait ZoneManagement: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ZoneManagement : MatterTrait, ZoneManagementTrait.Attributes, ZoneManagementCommands {
  override val factory: TraitFactory<ZoneManagement>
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
     * zones and twoDCartesianMax are the only nullable entries; the five global attributes from
     * 0xfff8 upward are not nullable, and toStruct below casts them to non-null types.
     */
    zones("zones", 0x0u, "ZoneInformationStruct", Type.Struct, true, NoOpDescriptor, true),
    twoDCartesianMax("twoDCartesianMax", 0x1u, "TwoDCartesianVertexStruct", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // An absent or null value for any non-nullable entry makes its cast throw, while zones
          // and twoDCartesianMax may be missing and become null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ZoneManagementTrait.AttributesImpl(fields[zones] as List<ZoneManagementTrait.ZoneInformationStruct>?, fields[twoDCartesianMax] as ZoneManagementTrait.TwoDCartesianVertexStruct?, fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as ZoneManagementTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }

  /**
   * Tags 0x0 to 0x2 equal the request command ids declared in ZoneManagementTrait, so both must
   * change together.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    createTwoDCartesianZone("CreateTwoDCartesianZone", 0x0u),
    removeZone("RemoveZone", 0x1u),
    updateTwoDCartesianZone("UpdateTwoDCartesianZone", 0x2u);
  }

  /**
   * The Feature adapter is keyed by the type name "Feature", the same string the featureMap entry
   * carries as its typeName.
   */
  companion object :
    TraitFactory<ZoneManagement>(
      MatterTraitFactory(
        ZoneManagementTrait.id,
        ZoneManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ZoneManagementTrait.Feature.adapter),
        ::ZoneManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan: 0xfffcu yields featureMap, while 0xfffau, which lies between two listed tags,
     * yields null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ZoneManagement"
  }
}
