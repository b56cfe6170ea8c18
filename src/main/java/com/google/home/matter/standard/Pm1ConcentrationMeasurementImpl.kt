/*
 * Presents a metadata object and an attributes snapshot as a Pm1ConcentrationMeasurement trait,
 * passing metadata and client up to MatterTraitImpl. Attribute reads are delegated straight to the
 * snapshot. Equality and hashing look only at metadata and attributes, so two instances with
 * different clients still compare equal.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of the [Pm1ConcentrationMeasurement]. */
@Suppress("EqualsOrHashCode")
public class Pm1ConcentrationMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Pm1ConcentrationMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), Pm1ConcentrationMeasurement, Pm1ConcentrationMeasurementTrait.Attributes by attributes {
  /**
   * An attribute is supported only when its tag appears in the snapshot's attributeList; an empty
   * list makes every attribute unsupported.
   */
  override fun supports(attribute: Pm1ConcentrationMeasurement.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  override fun toString(): String = attributes.toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Pm1ConcentrationMeasurementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two fields that equals compares, so equal instances always produce equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
