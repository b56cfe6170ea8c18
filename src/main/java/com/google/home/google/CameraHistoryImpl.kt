/*
 * Wraps a Matter trait client and a snapshot of camera history attributes, and forwards attribute
 * reads to that snapshot through delegation. Equality and hashing combine only metadata and
 * attributes, so the client plays no part.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class CameraHistoryImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraHistoryTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  CameraHistory,
  CameraHistoryTrait.Attributes by attributes {

  /**
   * Checks the attribute's tag against the reported attributeList; a tag missing from that list
   * counts as unsupported.
   */
  override fun supports(attribute: CameraHistory.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraHistoryImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString() = attributes.toString()
}
