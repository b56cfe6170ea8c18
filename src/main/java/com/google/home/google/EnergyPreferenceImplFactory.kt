/*
 * Creates an EnergyPreferenceImpl from trait metadata, a MatterTraitClient and
 * EnergyPreferenceTrait attributes; being a function-typed singleton, it forwards all three
 * unchanged, in order, to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object EnergyPreferenceImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, EnergyPreferenceTrait.Attributes) -> EnergyPreferenceImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: EnergyPreferenceTrait.Attributes,
  ): EnergyPreferenceImpl = EnergyPreferenceImpl(metadata, client, attributes)
}
