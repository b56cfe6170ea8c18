/*
 * Wraps a Setup trait's metadata, Matter client and attribute snapshot, and forwards attribute
 * getters to that snapshot. Equality and hashing use metadata and attributes only, so two
 * instances with different clients compare equal.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Impl for [Setup] trait.
 *
 * Two instances are equal when their metadata and attributes are equal.
 */
class SetupImpl(
  metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  attributes: SetupTrait.Attributes
) : MatterTraitImpl(metadata, client), SetupTrait.Attributes by attributes, Setup {

  override val metadata: Trait.TraitMetadata = metadata

  internal val attributes = attributes // used for equality

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetupImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Support is decided by whether the attribute's tag appears in the reported attributeList; an
   * empty list means nothing is supported.
   */
  override fun supports(attribute: Setup.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
