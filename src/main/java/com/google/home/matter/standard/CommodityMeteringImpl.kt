/*
 * Wraps a CommodityMeteringTrait.Attributes snapshot as a CommodityMetering trait bound to a
 * MatterTraitClient. The class delegates the Attributes interface to that snapshot. Every
 * attribute getter, descriptor and getFieldValueById also forward to it explicitly, so these reads
 * never go through the client. supports answers from the attributeList the snapshot carries.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [CommodityMetering]. */
internal class CommodityMeteringImpl
public constructor(
  public override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CommodityMeteringTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  CommodityMetering,
  CommodityMeteringTrait.Attributes by attributes {

  public override val meteredQuantity: List<CommodityMeteringTrait.MeteredQuantityStruct>?
    get() {
      return attributes.meteredQuantity
    }

  public override val meteredQuantityTimestamp: UInt?
    get() {
      return attributes.meteredQuantityTimestamp
    }

  public override val tariffUnit: CommodityMeteringTrait.TariffUnitEnum?
    get() {
      return attributes.tariffUnit
    }

  public override val maximumMeteredQuantities: UShort?
    get() {
      return attributes.maximumMeteredQuantities
    }

  public override val generatedCommandList: List<UInt>
    get() {
      return attributes.generatedCommandList
    }

  public override val acceptedCommandList: List<UInt>
    get() {
      return attributes.acceptedCommandList
    }

  public override val attributeList: List<UInt>
    get() {
      return attributes.attributeList
    }

  public override val featureMap: CommodityMeteringTrait.Feature
    get() {
      return attributes.featureMap
    }

  public override val clusterRevision: UShort
    get() {
      return attributes.clusterRevision
    }

  @HomeExperimentalGenericApi
  public override val descriptor: StructDescriptor
    get() {
      return attributes.descriptor
    }

  // A membership test on the reported attribute IDs. With attributeList [0u, 5u], an attribute
  // whose tag is 5u gives true and one whose tag is 3u gives false.
  public override fun supports(attribute: CommodityMetering.Attribute): Boolean {
    return attribute.tag in attributes.attributeList
  }

  @HomeExperimentalGenericApi
  public override fun getFieldValueById(tagId: UInt): Any? {
    return attributes.getFieldValueById(tagId)
  }

  // Equality depends on metadata and attributes only; the client is ignored. Two instances built
  // on different clients with equal metadata and attributes are therefore equal.
  public override fun equals(other: Any?): Boolean {
    return this === other ||
    other is CommodityMeteringImpl &&
      metadata == other.metadata &&
      attributes == other.attributes
  }

  // Combines the same two parts that equals compares, so equal objects get equal hashes.
  public override fun hashCode(): Int {
    return 31 * metadata.hashCode() + attributes.hashCode()
  }

  // Shows only the attribute values; metadata and client do not appear.
  public override fun toString(): String {
    return attributes.toString()
  }
}
