/*
 * Wraps a motion detection attribute snapshot as a Matter trait. Attribute getters delegate to
 * attributes, supports checks its attributeList, and equality and hashing use metadata and
 * attributes but not the client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class MotionDetectionImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MotionDetectionTrait.Attributes,
) : MatterTraitImpl(metadata, client), MotionDetection, MotionDetectionTrait.Attributes by attributes {

  // Returns true only when the attribute's tag appears in the reported attributeList; an empty
  // list makes every attribute unsupported.
  override fun supports(attribute: MotionDetection.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MotionDetectionImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
