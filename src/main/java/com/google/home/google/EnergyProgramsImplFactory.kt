/*
 * Creates an EnergyProgramsImpl from trait metadata, a MatterTraitClient and EnergyProgramsTrait
 * attributes; as a function-typed singleton it forwards all three unchanged, in order, to the
 * constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object EnergyProgramsImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, EnergyProgramsTrait.Attributes) -> EnergyProgramsImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: EnergyProgramsTrait.Attributes,
  ): EnergyProgramsImpl = EnergyProgramsImpl(metadata, client, attributes)
}
