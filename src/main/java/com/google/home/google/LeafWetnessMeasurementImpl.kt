/*
 * Exposes a leaf wetness measurement trait by handing metadata and client to MatterTraitImpl while
 * delegating every attribute getter to the attributes snapshot. Support checks, equality and
 * toString all read that snapshot, and equality ignores the client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Internal use only. */
internal class LeafWetnessMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: LeafWetnessMeasurementTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  LeafWetnessMeasurementTrait.Attributes by attributes,
  LeafWetnessMeasurement {

  /** Checks if the specified [LeafWetnessMeasurement.Attribute] is supported. */
  override fun supports(attribute: LeafWetnessMeasurement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeafWetnessMeasurementImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Combines the same two fields that equals compares, keeping hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String {
    return attributes.toString()
  }
}
