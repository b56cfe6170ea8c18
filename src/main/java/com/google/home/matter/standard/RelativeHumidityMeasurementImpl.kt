/*
 * Exposes a relative humidity attribute snapshot as a trait, delegating each attribute getter to
 * the supplied attributes object. Equality and hashing use only metadata and attributes, so the
 * client plays no part in comparisons. toString prints just the attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [RelativeHumidityMeasurement]. */
internal class RelativeHumidityMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RelativeHumidityMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), RelativeHumidityMeasurement, RelativeHumidityMeasurementTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RelativeHumidityMeasurementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two values that equals compares, so equal instances always hash alike.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /** An attribute is supported when its tag appears in the device's attribute list. */
  override fun supports(attribute: RelativeHumidityMeasurement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
