/*
 * Builds an AudioInputImpl from trait metadata, a Matter client and attributes, as a singleton
 * callable function object.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object AudioInputFactory :
  (Trait.TraitMetadata, MatterTraitClient, AudioInputTrait.Attributes) -> AudioInputImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: AudioInputTrait.Attributes,
  ) = AudioInputImpl(metadata, client, attributes)
}
