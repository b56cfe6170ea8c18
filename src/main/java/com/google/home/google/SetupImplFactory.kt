package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SetupImpl] from trait metadata, a client and attributes. */
internal object SetupImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SetupTrait.Attributes) -> SetupImpl {
  /**
   * Builds a new SetupImpl on each call from the arguments exactly as given.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SetupTrait.Attributes,
  ) = SetupImpl(metadata, client, attributes)
}
