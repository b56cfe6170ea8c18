package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SceneImpl] from trait metadata, a client and attributes. */
internal object SceneImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SceneTrait.Attributes) -> SceneImpl {
  /**
   * Returns a new SceneImpl on each call, with the arguments passed straight through.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SceneTrait.Attributes,
  ) = SceneImpl(metadata, client, attributes)
}
