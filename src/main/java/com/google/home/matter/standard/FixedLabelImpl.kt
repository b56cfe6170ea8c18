/*
 * Wraps a FixedLabel attribute snapshot as a trait object, forwarding every attribute getter to
 * attributes through Kotlin delegation. Equality, hashing and toString use only metadata and
 * attributes, never the client, so two instances with different clients but equal metadata and
 * attributes compare equal.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Implementation of the [FixedLabel] trait. Attribute reads are delegated to [attributes].
 */
public class FixedLabelImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FixedLabelTrait.Attributes
) : MatterTraitImpl(metadata, client), FixedLabel, FixedLabelTrait.Attributes by (attributes) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // The class is final, so this check admits only other FixedLabelImpl instances.
    if (other !is FixedLabelImpl) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // This combines the same two values that equals compares, keeping equal objects at equal hash
    // codes.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /** Returns true if the attribute is in this trait's attribute list. */
  override fun supports(attribute: FixedLabel.Attribute): Boolean  =
    attribute.let {
      // Support depends on the tag appearing in the reported attributeList, so an empty list marks
      // every attribute unsupported.
      attributes.attributeList.contains(it.tag) }

  /**
   * The output shows only the attribute values and leaves out metadata.
   */
  override fun toString(): String = attributes.toString()

}
