/*
 * Wraps a PreFilterMonitoring attribute snapshot as a Matter trait. Attribute reads are delegated
 * to the supplied attributes object, and metadata and client go to MatterTraitImpl. Equality and
 * hashing use only metadata and attributes, so the client never affects them.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class PreFilterMonitoringImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: PreFilterMonitoringTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  PreFilterMonitoring,
  PreFilterMonitoringTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreFilterMonitoringImpl) return false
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
   * An attribute counts as supported only when its tag appears in the device-reported
   * attributeList.
   */
  override fun supports(attribute: PreFilterMonitoring.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String = attributes.toString()
}
