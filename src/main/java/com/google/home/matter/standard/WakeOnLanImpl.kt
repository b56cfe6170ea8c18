/*
 * Wraps a WakeOnLan attribute snapshot as a trait, and forwards the attribute getters to
 * attributes by Kotlin delegation. Equality and hashing consider only metadata and attributes, so
 * the client is ignored.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class WakeOnLanImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: WakeOnLanTrait.Attributes,
) : MatterTraitImpl(metadata, client), WakeOnLan, WakeOnLanTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is WakeOnLanImpl) {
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
    // Combines the same two fields that equals compares, so equal instances always hash equally.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Reports support only if the attribute's tag appears in the device-reported attributeList.
   */
  override fun supports(attribute: WakeOnLan.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
