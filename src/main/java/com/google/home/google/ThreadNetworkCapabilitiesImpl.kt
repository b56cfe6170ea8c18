/*
 * Wraps a Matter trait client with Thread network capability attributes, passing the attribute
 * getters through to the attributes object and answering support queries from its attribute list.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class ThreadNetworkCapabilitiesImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ThreadNetworkCapabilitiesTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  ThreadNetworkCapabilities,
  ThreadNetworkCapabilitiesTrait.Attributes by attributes {

  // An attribute is supported when the device reports its tag in the attribute list.
  override fun supports(attribute: ThreadNetworkCapabilities.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Prints only the attributes, not the metadata.
   */
  override fun toString(): String = attributes.toString()

  /**
   * Equality and hashing use only metadata and attributes; the client takes no part, so two
   * instances with different clients can still be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadNetworkCapabilitiesImpl) return false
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
