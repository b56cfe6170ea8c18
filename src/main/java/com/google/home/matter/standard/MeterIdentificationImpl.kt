/*
 * Exposes a MeterIdentification attribute snapshot as a trait by delegating every attribute getter
 * to the wrapped Attributes object. Equality and hashing use only metadata and attributes, never
 * the client.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class MeterIdentificationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MeterIdentificationTrait.Attributes
) :
  MatterTraitImpl(metadata, client),
  MeterIdentification,
  MeterIdentificationTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MeterIdentificationImpl) return false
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
   * An attribute counts as supported when its tag is listed in the snapshot's attributeList, so an
   * empty list makes every query false.
   */
  override fun supports(attribute: MeterIdentification.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  override fun toString(): String = attributes.toString()
}
