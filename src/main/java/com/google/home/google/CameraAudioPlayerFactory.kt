/*
 * Creates a CameraAudioPlayerImpl from trait metadata, a Matter client and initial attributes. The
 * object is itself the factory function and passes all three straight to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CameraAudioPlayerFactory :
  (Trait.TraitMetadata, MatterTraitClient, CameraAudioPlayerTrait.Attributes) -> CameraAudioPlayerImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    initialState: CameraAudioPlayerTrait.Attributes,
  ): CameraAudioPlayerImpl =
    CameraAudioPlayerImpl(metadata = metadata, client = client, attributes = initialState)
}
