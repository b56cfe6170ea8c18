/*
 * Binds a Shared trait's metadata and client to its attributes and exposes those attributes by
 * delegation.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class SharedImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SharedTrait.Attributes,
) : MatterTraitImpl(metadata, client), Shared, SharedTrait.Attributes by attributes {
  /**
   * Equality and hashing use only metadata and attributes; the client plays no part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SharedImpl) return false
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * An attribute counts as supported only if its tag appears in the reported attribute list.
   */
  override fun supports(attribute: Shared.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  /**
   * Prints only the attributes and leaves out the metadata.
   */
  override fun toString(): String = attributes.toString()
}
