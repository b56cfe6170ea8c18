/*
 * Wraps metadata, a client and an attribute snapshot into a radon measurement trait whose
 * attribute getters forward to the snapshot through interface delegation.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

@OptIn(HomeExperimentalGenericApi::class)
internal class RadonConcentrationMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RadonConcentrationMeasurementTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  RadonConcentrationMeasurement,
  RadonConcentrationMeasurementTrait.Attributes by attributes {
  /**
   * True only when the reported attributeList holds this attribute's tag.
   */
  override fun supports(attribute: RadonConcentrationMeasurement.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Equality and hashing use metadata and attributes but not the client, so two wrappers over
   * equal data compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RadonConcentrationMeasurementImpl) return false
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
