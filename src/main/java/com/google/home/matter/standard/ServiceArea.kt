/*
 * Describes the ServiceArea cluster as a trait that callers can query by attribute tag or name.
 * Each Attribute entry carries the tag, wire type name, list flag and nullability of one cluster
 * attribute. The Command entries carry the request tags that ServiceAreaTrait also uses to build
 * its command ids. The companion object is the single factory for every ServiceArea instance. It
 * passes the cluster id, the attribute adapter, the named enum and bitmap adapters and the
 * ServiceAreaImpl constructor to MatterTraitFactory.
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

/** The Matter cluster ServiceArea as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ServiceArea : MatterTrait, ServiceAreaTrait.Attributes, ServiceAreaCommands {
  /**
   * Every instance returns the same companion object, so all ServiceArea traits share one factory
   * and one set of adapters.
   */
  override val factory: TraitFactory<ServiceArea>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * The tags here must match the tags in ServiceAreaTrait.Attributes.getFieldValueById and in its
   * read and write methods, because lookups by id go through this enum.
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
     * All six cluster attributes, tags 0x0 to 0x5, are marked nullable.
     */
    supportedAreas("supportedAreas", 0x0u, "AreaStruct", Type.Struct, true, NoOpDescriptor, true),
    supportedMaps("supportedMaps", 0x1u, "MapStruct", Type.Struct, true, NoOpDescriptor, true),
    selectedAreas("selectedAreas", 0x2u, "UInt", Type.UInt, true, NoOpDescriptor, true),
    currentArea("currentArea", 0x3u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    estimatedEndTime("estimatedEndTime", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    progress("progress", 0x5u, "ProgressStruct", Type.Struct, true, NoOpDescriptor, true),
    /**
     * The global attributes 0xfff8 to 0xfffd are not nullable. The tag 0xfffa is not listed.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ServiceAreaAttributeStructDescriptor()
    }
  }

  /**
   * Only request tags appear here: 0x0 and 0x2 match SelectAreasCommand.requestId and
   * SkipAreaCommand.requestId. The response tags 0x1 and 0x3 have no entry.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    selectAreas("SelectAreas", 0x0u),
    skipArea("SkipArea", 0x2u);
  }

  companion object :
    TraitFactory<ServiceArea>(
      MatterTraitFactory(
        ServiceAreaTrait.id,
        ServiceAreaTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("OperationalStatusEnum" to ServiceAreaTrait.OperationalStatusEnum.adapter, "SelectAreasStatus" to ServiceAreaTrait.SelectAreasStatus.adapter, "SkipAreaStatus" to ServiceAreaTrait.SkipAreaStatus.adapter),
        mapOf("Feature" to ServiceAreaTrait.Feature.adapter),
        ::ServiceAreaImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * This scans the entries in declaration order. For example, 0x3u gives currentArea, and a tag
     * that no entry uses, such as 0xfffau, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matching is exact on fieldName, so "currentArea" finds an entry but "CurrentArea" gives
     * null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ServiceArea"
  }
}
