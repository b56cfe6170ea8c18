/*
 * Exposes a ParkingLocation trait by handing each property read straight to the held attributes
 * snapshot, while MatterTraitImpl receives the metadata and client. Equality and hashing use only
 * metadata and attributes, so the client plays no part in comparisons.
 */
package com.google.home.google

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import kotlin.UInt

internal class ParkingLocationImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ParkingLocationTrait.Attributes,
) : MatterTraitImpl(metadata, client), ParkingLocation, ParkingLocationTrait.Attributes {

  override val currentParkingLocation: List<Float>?
    get() = attributes.currentParkingLocation

  override val featureMap: ParkingLocationTrait.Feature
    get() = attributes.featureMap

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  // Checks the device-reported attributeList, so an attribute whose tag is absent yields false
  // even though its property can still be read.
  override fun supports(attribute: ParkingLocation.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String {
    return "$attributes"
  }

  // Two instances built with different clients but the same metadata and equal attributes compare
  // equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParkingLocationImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields as equals with the usual 31 multiplier, so equal objects get
  // equal hashes.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
