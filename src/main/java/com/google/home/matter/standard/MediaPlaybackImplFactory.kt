/*
 * Exposes the MediaPlaybackImpl constructor as a function over metadata, client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object MediaPlaybackImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    MediaPlaybackTrait.Attributes,
  ) -> MediaPlaybackImpl {
  /**
   * Builds a new MediaPlaybackImpl on every call, passing the three arguments straight through.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: MediaPlaybackTrait.Attributes,
  ): MediaPlaybackImpl = MediaPlaybackImpl(metadata, client, attributes)
}
