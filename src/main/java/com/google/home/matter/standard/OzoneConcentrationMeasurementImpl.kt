/*
 * Binds the ozone-measurement trait to a client and a fixed attribute snapshot. Every attribute
 * getter is delegated to that snapshot, and supports() checks whether the snapshot's attributeList
 * holds the attribute's tag.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OzoneConcentrationMeasurement over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OzoneConcentrationMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OzoneConcentrationMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), OzoneConcentrationMeasurement, OzoneConcentrationMeasurementTrait.Attributes by attributes {

  /**
   * For example, supports(levelValue) is true only when tag 0xa is in the list this instance was
   * built with.
   */
  override fun supports(attribute: OzoneConcentrationMeasurement.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Equality ignores the client: instances with equal metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is OzoneConcentrationMeasurementImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, leaving out metadata.
   */
  override fun toString(): String = attributes.toString()
}
