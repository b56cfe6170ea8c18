/*
 * Exposes a PowerSourceConfiguration attribute snapshot as a Matter trait by delegating every
 * attribute getter to `attributes`, while equality and hashing combine the metadata with that
 * snapshot.
 */
package com.google.home.matter.standard

import androidx.annotation.NonNull
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class PowerSourceConfigurationImpl(
  @NonNull metadata: Trait.TraitMetadata,
  @NonNull client: MatterTraitClient,
  @get:NonNull internal val attributes: PowerSourceConfigurationTrait.Attributes,
) : MatterTraitImpl(metadata, client), PowerSourceConfiguration, PowerSourceConfigurationTrait.Attributes by attributes {

  private val traitMetadata = metadata

  override val metadata: Trait.TraitMetadata
    get() = traitMetadata

  /**
   * An attribute counts as supported only when its tag appears in attributeList; if the list lacks
   * the tag for sources, supports(sources) returns false.
   */
  override fun supports(@NonNull attribute: PowerSourceConfiguration.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PowerSourceConfigurationImpl) return false

    // The client is not compared, so two instances with equal metadata and attributes are equal
    // even when they hold different clients.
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
   * Prints only the attribute values and leaves out the metadata.
   */
  override fun toString(): String = attributes.toString()
}
