/*
 * Exposes a dynamic-location trait by pairing the Matter trait base, built from metadata and
 * client, with an attributes snapshot to which every attribute getter, field lookup and the string
 * form delegate. Equality depends only on metadata and that snapshot.
 */
package com.google.home.google

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class DynamicLocationImpl(
  @NonNull override val metadata: Trait.TraitMetadata,
  @NonNull client: MatterTraitClient,
  @NonNull internal val attributes: DynamicLocationTrait.Attributes,
) : MatterTraitImpl(metadata, client), DynamicLocation, DynamicLocationTrait.Attributes {

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  override val featureMap: DynamicLocationTrait.Feature
    get() = attributes.featureMap

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  /**
   * The docked-device ids come straight from the snapshot, null included, with no fallback.
   */
  @get:Nullable override val dockedDeviceId: String?
    get() = attributes.dockedDeviceId

  @get:Nullable override val dockedDeviceRoomId: String?
    get() = attributes.dockedDeviceRoomId

  @get:Nullable override val dockedDeviceStructureId: String?
    get() = attributes.dockedDeviceStructureId

  @get:Nullable override val previousDockedDeviceRoomId: String?
    get() = attributes.previousDockedDeviceRoomId

  /**
   * Support is decided by the snapshot's attributeList alone, so an attribute whose tag is absent
   * from that list reports false.
   */
  override fun supports(@NonNull attribute: DynamicLocation.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  /**
   * The client takes no part in equality, so two instances built with different clients compare
   * equal when metadata and attributes match.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is DynamicLocationImpl -> false
    metadata != other.metadata -> false
    attributes != other.attributes -> false
    else -> true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  @Nullable
  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? =
    attributes.getFieldValueById(tagId)

  /**
   * Only the attributes are rendered, so metadata never appears here.
   */
  override fun toString(): String = attributes.toString()
}
