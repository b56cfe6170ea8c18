/*
 * Provides FlowMeasurement on top of a MatterTraitClient: the client and metadata go to
 * MatterTraitImpl, and every Attributes property is delegated to the attributes object passed in.
 * Equality and hashing use only metadata and attributes, so the client has no part in them.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implements [FlowMeasurement] with a [MatterTraitClient]. */
@HomeExperimentalGenericApi
internal class FlowMeasurementImpl
constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FlowMeasurementTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  FlowMeasurement,
  FlowMeasurementTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FlowMeasurementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  // Prints only the attribute values; metadata is left out.
  override fun toString(): String = attributes.toString()

  // Matches the attribute's tag against the reported attributeList. If that list lacks the tag for
  // tolerance, for example, supports(tolerance) returns false.
  override fun supports(attribute: FlowMeasurement.Attribute) =
    attributes.attributeList.contains(attribute.tag)
}
