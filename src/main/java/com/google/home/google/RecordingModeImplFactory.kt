package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RecordingModeImpl] from trait metadata, a client and attributes. */
internal object RecordingModeImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RecordingModeTrait.Attributes) -> RecordingModeImpl {
  /**
   * Builds a new RecordingModeImpl on each call and forwards metadata, client and attributes as
   * given.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RecordingModeTrait.Attributes,
  ) = RecordingModeImpl(metadata, client, attributes)
}
