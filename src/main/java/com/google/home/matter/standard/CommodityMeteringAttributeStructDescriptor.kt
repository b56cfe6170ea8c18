/*
 * Assembles a CommodityMeteringTrait.AttributesImpl from a map of attribute values keyed by
 * CommodityMetering.Attribute entries. The same entries supply the descriptor map returned by
 * fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Descriptor that builds the CommodityMetering attributes from their fields. */
internal class CommodityMeteringAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap =
    CommodityMetering.Attribute.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first four attributes are cast to nullable types, so a missing or null entry just leaves
    // null there. The five from generatedCommandList to clusterRevision use non-nullable casts, so
    // they must be present with the right type or toStruct throws. List casts check only that the
    // value is a List; a list with other element types fails later, when an element is read.
    return CommodityMeteringTrait.AttributesImpl(
      meteredQuantity =
        fields[CommodityMetering.Attribute.meteredQuantity]
          as List<CommodityMeteringTrait.MeteredQuantityStruct>?,
      meteredQuantityTimestamp =
        fields[CommodityMetering.Attribute.meteredQuantityTimestamp] as UInt?,
      tariffUnit =
        fields[CommodityMetering.Attribute.tariffUnit]
          as CommodityMeteringTrait.TariffUnitEnum?,
      maximumMeteredQuantities =
        fields[CommodityMetering.Attribute.maximumMeteredQuantities] as UShort?,
      generatedCommandList =
        fields[CommodityMetering.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[CommodityMetering.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[CommodityMetering.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[CommodityMetering.Attribute.featureMap] as CommodityMeteringTrait.Feature,
      clusterRevision =
        fields[CommodityMetering.Attribute.clusterRevision] as UShort,
    )
  }
}
