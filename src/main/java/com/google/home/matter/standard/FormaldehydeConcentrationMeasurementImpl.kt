/*
 * Wraps a formaldehyde concentration measurement trait around a snapshot of attributes and exposes
 * each attribute through Kotlin delegation to that snapshot. Equality and hashing combine only
 * metadata and attributes, so the client plays no part.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class FormaldehydeConcentrationMeasurementImpl internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FormaldehydeConcentrationMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client),
  FormaldehydeConcentrationMeasurement,
  FormaldehydeConcentrationMeasurementTrait.Attributes by attributes {

  /**
   * An attribute counts as supported when its tag appears in the attributeList reported by the
   * snapshot.
   */
  override fun supports(attribute: FormaldehydeConcentrationMeasurement.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FormaldehydeConcentrationMeasurementImpl) return false
    if (this.metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Shows only the attributes, not metadata.
   */
  override fun toString(): String = attributes.toString()
}
