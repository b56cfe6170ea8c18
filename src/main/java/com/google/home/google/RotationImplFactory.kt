package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RotationImpl] from trait metadata, a client and attributes. */
internal object RotationImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RotationTrait.Attributes) -> RotationImpl {
  /**
   * Creates a new RotationImpl on each call and forwards the three arguments unchanged.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RotationTrait.Attributes,
  ) = RotationImpl(metadata, client, attributes)
}
