/*
 * Wraps a SpeedMeasurement attributes snapshot as a Matter trait, delegating every attribute
 * getter to it. Metadata plus the snapshot decide equality, the hash code and the string form,
 * while the client is ignored.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [SpeedMeasurement]. */
internal class SpeedMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  attributes: SpeedMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), SpeedMeasurement, SpeedMeasurementTrait.Attributes by attributes {
  internal val attributes: SpeedMeasurementTrait.Attributes = attributes

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SpeedMeasurementImpl) return false

    if (metadata != other.metadata) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }

    return true
  }

  /**
   * Hashes the same two fields that equals compares, combined with the multiplier 31, so equal
   * objects hash alike.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Support comes from the reported attributeList, not from whether the attribute's value is null.
   */
  override fun supports(attribute: SpeedMeasurement.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String = attributes.toString()
}
