package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SharedImpl] from trait metadata, a client and attributes. */
internal object SharedImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SharedTrait.Attributes) -> SharedImpl {
  /**
   * Each call yields a distinct SharedImpl, and no argument is checked here.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SharedTrait.Attributes,
  ) = SharedImpl(metadata, client, attributes)
}
