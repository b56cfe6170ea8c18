/*
 * Wraps a snapshot of AirQuality attribute values as a trait object: the base class receives the
 * metadata and client, and every attribute property is forwarded to the supplied attributes
 * through delegation. Equality and hashing look only at metadata and attributes, so two instances
 * with different clients still compare equal.
 */
package com.google.home.matter.standard

import androidx.annotation.NonNull
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** AirQuality trait backed by a snapshot of its attribute values. */
internal class AirQualityImpl(
  @NonNull override val metadata: Trait.TraitMetadata,
  @NonNull client: MatterTraitClient,
  @NonNull internal val attributes: AirQualityTrait.Attributes,
) : MatterTraitImpl(metadata, client), AirQuality, AirQualityTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AirQualityImpl) return false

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
   * An attribute counts as supported only when its tag appears in the attributeList held by the
   * snapshot.
   */
  override fun supports(@NonNull attribute: AirQuality.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
