/*
 * Combines a Matter trait client and an illuminance attribute snapshot into one trait object whose
 * attribute getters all delegate to that snapshot. supports checks an attribute's tag against the
 * snapshot's attribute list. Equality, hashing and the string form use only metadata and
 * attributes, never the client.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Default Implementation of [IlluminanceMeasurement]. */
internal class IlluminanceMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: IlluminanceMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), IlluminanceMeasurement,
  IlluminanceMeasurementTrait.Attributes by attributes {

  /**
   * Returns false for any attribute whose tag is absent from attributeList, even if the delegated
   * getter for it still returns a value.
   */
  override fun supports(attribute: IlluminanceMeasurement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IlluminanceMeasurementImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Hashes the same two properties that equals compares, so equal objects produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
