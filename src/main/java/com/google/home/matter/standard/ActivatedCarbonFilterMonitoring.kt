/*
 * Describes the Matter cluster ActivatedCarbonFilterMonitoring to the generic trait layer. The
 * interface joins the read-only attributes, the reset command and the Updatable write path. The
 * Attribute and Command enums give each member its Matter tag and wire type. The companion is the
 * trait's factory: it passes MatterTraitFactory the cluster id, the attribute adapter, the enum
 * and bitmap adapters and the constructor of ActivatedCarbonFilterMonitoringImpl, and it resolves
 * attributes by tag or by name by scanning Attribute.entries.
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

/** The Matter cluster ActivatedCarbonFilterMonitoring as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ActivatedCarbonFilterMonitoring : MatterTrait, ActivatedCarbonFilterMonitoringTrait.Attributes, ActivatedCarbonFilterMonitoringCommands, Updatable<ActivatedCarbonFilterMonitoring, ActivatedCarbonFilterMonitoringTrait.MutableAttributes> {
  override val factory: TraitFactory<ActivatedCarbonFilterMonitoring>
    get() = Companion

  /**
   * Answered in ActivatedCarbonFilterMonitoringImpl by looking for the attribute's tag in
   * attributeList; the command overload uses acceptedCommandList instead.
   */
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
     * The six cluster attributes, tags 0x0 to 0x5, are all nullable, and only
     * replacementProductList holds structs.
     */
    condition("condition", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    degradationDirection("degradationDirection", 0x1u, "DegradationDirectionEnum", Type.Enum, false, NoOpDescriptor, true),
    changeIndication("changeIndication", 0x2u, "ChangeIndicationEnum", Type.Enum, false, NoOpDescriptor, true),
    inPlaceIndicator("inPlaceIndicator", 0x3u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    lastChangedTime("lastChangedTime", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    replacementProductList("replacementProductList", 0x5u, "ReplacementProductStruct", Type.Struct, true, NoOpDescriptor, true),
    /**
     * Global attributes are never nullable; 0xfffa is not listed, so getAttributeById(0xfffau)
     * returns null.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ActivatedCarbonFilterMonitoringAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    resetCondition("ResetCondition", 0x0u);
  }

  /**
   * The adapter maps are keyed by type name strings, which must match typeName in Attribute and
   * ReplacementProductStruct.StructFields, for example "ChangeIndicationEnum" and "Feature".
   */
  companion object :
    TraitFactory<ActivatedCarbonFilterMonitoring>(
      MatterTraitFactory(
        ActivatedCarbonFilterMonitoringTrait.id,
        ActivatedCarbonFilterMonitoringTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ChangeIndicationEnum" to ActivatedCarbonFilterMonitoringTrait.ChangeIndicationEnum.adapter, "DegradationDirectionEnum" to ActivatedCarbonFilterMonitoringTrait.DegradationDirectionEnum.adapter, "ProductIdentifierTypeEnum" to ActivatedCarbonFilterMonitoringTrait.ProductIdentifierTypeEnum.adapter),
        mapOf("Feature" to ActivatedCarbonFilterMonitoringTrait.Feature.adapter),
        ::ActivatedCarbonFilterMonitoringImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Scans the eleven entries in order and returns null for a tag that none of them has.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "changeIndication" is found but "ChangeIndication" returns
     * null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ActivatedCarbonFilterMonitoring"
  }
}
