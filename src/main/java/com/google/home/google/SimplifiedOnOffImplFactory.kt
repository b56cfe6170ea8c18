package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SimplifiedOnOffImpl] from trait metadata, a client and attributes. */
internal object SimplifiedOnOffImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SimplifiedOnOffTrait.Attributes) -> SimplifiedOnOffImpl {
  /**
   * Creates a new SimplifiedOnOffImpl on every call and forwards metadata, client and attributes
   * unchanged.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SimplifiedOnOffTrait.Attributes,
  ) = SimplifiedOnOffImpl(metadata, client, attributes)
}
