/*
 * Exposes one Matter carbon dioxide measurement cluster as a trait, forwarding every attribute
 * read to the supplied attributes object through interface delegation. Equality and hashing
 * combine metadata and attributes, and the client is used only by the base class.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Matter-specific implementation of [CarbonDioxideConcentrationMeasurement]. */
class CarbonDioxideConcentrationMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CarbonDioxideConcentrationMeasurementTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  CarbonDioxideConcentrationMeasurement,
  CarbonDioxideConcentrationMeasurementTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CarbonDioxideConcentrationMeasurementImpl) return false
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
   * An attribute is supported only when its tag appears in the device-reported attributeList, so
   * an empty list makes every attribute unsupported.
   */
  override fun supports(attribute: CarbonDioxideConcentrationMeasurement.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String {
    return "$attributes"
  }
}
