package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory that creates a [Chime] trait implementation from a [MatterTraitClient]. */
internal object ChimeImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ChimeTrait.Attributes) -> ChimeImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ChimeTrait.Attributes
  ): ChimeImpl {
    // Each call builds a new ChimeImpl from the three arguments exactly as given.
    return ChimeImpl(metadata, client, attributes)
  }
}
