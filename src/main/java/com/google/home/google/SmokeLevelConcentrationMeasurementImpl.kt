/*
 * Wraps a set of smoke level concentration attribute values as a Matter trait. Every attribute
 * getter is forwarded to the supplied attributes object, and equality, hashing and text form rest
 * only on the metadata and those attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation for [SmokeLevelConcentrationMeasurementTrait]. */
internal class SmokeLevelConcentrationMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SmokeLevelConcentrationMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), SmokeLevelConcentrationMeasurement,
  SmokeLevelConcentrationMeasurementTrait.Attributes by (
  attributes
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SmokeLevelConcentrationMeasurementImpl) return false

    // The client is left out, so two wrappers over different clients with equal metadata and data
    // compare equal.
    return metadata == other.metadata && attributes == other.attributes
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * True only when this attribute's tag appears in the reported attribute list.
   */
  override fun supports(attribute: SmokeLevelConcentrationMeasurement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
