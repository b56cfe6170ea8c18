package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RebootImpl] from trait metadata, a client and attributes. */
internal object RebootImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RebootTrait.Attributes) -> RebootImpl {
  /**
   * Creates a new RebootImpl on each call and passes all three arguments through unchanged.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RebootTrait.Attributes,
  ) = RebootImpl(metadata, client, attributes)
}
