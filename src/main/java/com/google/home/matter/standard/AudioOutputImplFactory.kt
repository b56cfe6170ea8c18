package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Builds an [AudioOutputImpl] from its trait metadata, client and attributes. */
internal object AudioOutputImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, AudioOutputTrait.Attributes) -> AudioOutputImpl {

  /**
   * Gives the constructor these three arguments unchanged, in this order, with nothing checked
   * first.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: AudioOutputTrait.Attributes,
  ): AudioOutputImpl = AudioOutputImpl(metadata, client, attributes)
}
