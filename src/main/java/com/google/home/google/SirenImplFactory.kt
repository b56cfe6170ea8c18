package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SirenImpl] from trait metadata, a client and attributes. */
internal object SirenImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SirenTrait.Attributes) -> SirenImpl {
  /**
   * Returns a new SirenImpl on each call, with all three arguments forwarded as given.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SirenTrait.Attributes,
  ) = SirenImpl(metadata, client, attributes)
}
