package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RecordImpl] from trait metadata, a client and attributes. */
internal object RecordImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RecordTrait.Attributes) -> RecordImpl {
  /**
   * Each call yields a new RecordImpl, with the arguments passed through in order.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RecordTrait.Attributes,
  ) = RecordImpl(metadata, client, attributes)
}
