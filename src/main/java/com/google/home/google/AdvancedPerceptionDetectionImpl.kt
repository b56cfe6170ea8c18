/*
 * Wraps a trait's metadata, client and attribute snapshot as an AdvancedPerceptionDetection,
 * forwarding every Attributes getter to the snapshot. Equality and hashing use only metadata and
 * attributes, so two instances with different clients compare equal.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class AdvancedPerceptionDetectionImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  attributes: AdvancedPerceptionDetectionTrait.Attributes,
) : MatterTraitImpl(metadata, client), AdvancedPerceptionDetection,
  AdvancedPerceptionDetectionTrait.Attributes by attributes {

  /**
   * Kept as a property because the delegate given to `by` is not otherwise reachable; supports,
   * equals, hashCode and toString read it.
   */
  internal val attributes = attributes

  /**
   * An attribute counts as supported only when its tag appears in the reported attributeList.
   */
  override fun supports(attribute: AdvancedPerceptionDetection.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedPerceptionDetectionImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // Interface delegation does not cover toString, so forward it explicitly.
  override fun toString(): String = attributes.toString()
}
