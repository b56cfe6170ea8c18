/*
 * Exposes a decoded Cast attribute struct as a trait by delegating each CastTrait.Attributes
 * property to it; equality, hashing and text use only the metadata and attributes, never the
 * client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of Cast. */
internal class CastImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CastTrait.Attributes,
) : Cast, MatterTraitImpl(metadata, client), CastTrait.Attributes by attributes {

  /**
   * An attribute counts as supported only when its tag appears in the delegated attributeList, so
   * a tag missing from that list reads as unsupported.
   */
  override fun supports(attribute: Cast.Attribute) = attributeList.contains(attribute.tag.toUInt())

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
