/*
 * Wraps the MediaInputImpl constructor in a function object with the same three parameters.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object MediaInputImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    MediaInputTrait.Attributes,
  ) -> MediaInputImpl {
  /**
   * Each invocation returns a new MediaInputImpl built from the unchanged arguments.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: MediaInputTrait.Attributes,
  ): MediaInputImpl = MediaInputImpl(metadata, client, attributes)
}
