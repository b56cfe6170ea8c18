/*
 * Serves EnergyPreference attribute reads from a delegated snapshot over a Matter trait client. An
 * update builds a changed copy, hands it to the caller's callback, writes it and returns it,
 * leaving this instance's own values unchanged.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of the EnergyPreferenceTrait. */
class EnergyPreferenceImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EnergyPreferenceTrait.Attributes,
) : MatterTraitImpl(metadata, client), EnergyPreference, EnergyPreferenceTrait.Attributes by attributes,
  Updatable<EnergyPreference, EnergyPreferenceTrait.MutableAttributes> {
  /**
   * True only when the attribute's tag is in the attributeList held by the snapshot.
   */
  override fun supports(attribute: EnergyPreference.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override suspend fun update(
    optimisticReturn: (EnergyPreference) -> Unit,
    init: (EnergyPreferenceTrait.MutableAttributes) -> Unit,
  ): EnergyPreference {
    val mutableAttributes = EnergyPreferenceTrait.MutableAttributes(attributes).apply(init)

    // Creates a temporary new trait with the optimisticUpdate.
    val newTrait = EnergyPreferenceImpl(metadata, client, mutableAttributes)
    // Called before the write, so the caller sees the new values before the write completes.
    optimisticReturn(newTrait)
    write(EnergyPreferenceTrait.MutableAttributes.Adapter, mutableAttributes, false)
    // Returns the optimistically updated trait.
    return newTrait
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnergyPreferenceImpl) return false
    if (metadata != other.metadata) return false
    // The client is not compared, so instances over different clients with equal metadata and
    // attributes are equal.
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
