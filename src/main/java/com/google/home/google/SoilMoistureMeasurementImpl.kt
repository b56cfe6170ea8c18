/*
 * Wraps a soil moisture trait's metadata and attribute values as a Matter trait, forwarding every
 * attribute read to the supplied attributes object.
 */
package com.google.home.google

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class SoilMoistureMeasurementImpl(
  private val traitMetadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SoilMoistureMeasurementTrait.Attributes,
) : MatterTraitImpl(traitMetadata, client), SoilMoistureMeasurement, SoilMoistureMeasurementTrait.Attributes by attributes {
  override val metadata: TraitMetadata = traitMetadata

  /**
   * Equality compares only metadata and attribute values, so two instances built with different
   * clients still count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SoilMoistureMeasurementImpl) return false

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
   * An attribute counts as supported when its tag appears in attributeList.
   */
  override fun supports(attribute: SoilMoistureMeasurement.Attribute): Boolean =
    attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
