/*
 * Implements the TVOC concentration measurement trait as attributes only, with no commands. Reads
 * go to the delegated attributes object, supports checks the reported attributeList, and equality
 * uses metadata and attributes.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute

/**
 * See:
 * [TotalVolatileOrganicCompoundsConcentrationMeasurementTrait]
 *
 */
internal class TotalVolatileOrganicCompoundsConcentrationMeasurementImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client),
    TotalVolatileOrganicCompoundsConcentrationMeasurement,
    TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.Attributes by attributes {

    override fun toString(): String = attributes.toString()
    /**
     * Returns false for any attribute whose tag is missing from the device-reported attributeList.
     */
    override fun supports(attribute: Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

/**
 * As with the other trait implementations, the client is left out, so equality depends only on
 * metadata and the attribute values.
 */
override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is TotalVolatileOrganicCompoundsConcentrationMeasurementImpl) return false

  if (metadata != other.metadata) return false

  if (attributes != other.attributes) return false

  return true
}

/**
 * Mixes in the same two fields as equals with a multiplier of 31, which keeps the hash consistent
 * with equality.
 */
override fun hashCode(): Int {
  var result = metadata.hashCode()
  result = 31 * result + attributes.hashCode()
  return result
}
}
