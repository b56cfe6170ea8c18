/*
 * Wraps a Matter trait client and a snapshot of camera event stream attributes, and forwards
 * attribute reads to that snapshot through delegation. Equality and hashing use only metadata and
 * attributes, so the client is ignored.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class CameraEventStreamImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraEventStreamTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraEventStream, CameraEventStreamTrait.Attributes by attributes {
  /**
   * True only when the attribute's tag is listed in attributeList; an empty list means no
   * attribute is supported.
   */
  override fun supports(attribute: CameraEventStream.Attribute): Boolean = attribute.tag in attributes.attributeList

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraEventStreamImpl) return false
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
