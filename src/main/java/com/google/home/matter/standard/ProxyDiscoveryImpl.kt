/*
 * Pairs ProxyDiscovery attribute values with a trait client. Attribute reads are delegated to
 * attributes, supports checks an attribute's tag against attributeList, and equality and hashing
 * use metadata and attributes but not the client.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.ProxyDiscoveryTrait.Attributes

internal class ProxyDiscoveryImpl(
  override val metadata: TraitMetadata, client: MatterTraitClient, internal val attributes: Attributes
) :
  MatterTraitImpl(metadata, client),
  ProxyDiscovery,
  Attributes by attributes {
  override fun supports(attribute: ProxyDiscovery.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    // Only another ProxyDiscoveryImpl can be equal, even if a different Attributes holds the same
    // values.
    if (other !is ProxyDiscoveryImpl) {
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
    result = 31 * result + attributes.hashCode()
    return result
  }
}
