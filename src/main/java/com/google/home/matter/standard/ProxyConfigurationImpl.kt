/*
 * Backs the ProxyConfiguration trait with a fixed attributes object and forwards every attribute
 * getter to it by delegation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class ProxyConfigurationImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: ProxyConfigurationTrait.Attributes
) : MatterTraitImpl(metadata, client), ProxyConfiguration,
    ProxyConfigurationTrait.Attributes by attributes {
  /**
   * Two instances are equal only when both metadata and attributes match, and hashCode combines
   * the same two values with a multiplier of 31.
   */
  override fun equals(other: Any?) =
    if (this === other) true
    else if (other !is ProxyConfigurationImpl) false
    else if (metadata != other.metadata) false
    else if (attributes != other.attributes) false
    else true

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * An attribute counts as supported only when its tag appears in the reported attributeList.
   */
  override fun supports(attribute: ProxyConfiguration.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
