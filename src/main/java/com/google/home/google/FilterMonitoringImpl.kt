/*
 * Wraps a Matter trait client together with a snapshot of filter-monitoring attributes, and every
 * attribute read is delegated to that snapshot. Support checks and string form come from the
 * snapshot alone, while equality and hashing combine it with the metadata; the client is handed
 * only to the base class.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class FilterMonitoringImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FilterMonitoringTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  FilterMonitoring,
  FilterMonitoringTrait.Attributes by attributes {

  /**
   * An attribute counts as supported only when its tag appears in the reported attributeList.
   */
  override fun supports(attribute: FilterMonitoring.Attribute) =
      attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FilterMonitoringImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two fields that equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override val clusterRevision: UShort
    get() = attributes.clusterRevision
}
