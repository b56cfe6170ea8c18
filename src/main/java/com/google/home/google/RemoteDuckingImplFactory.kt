package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RemoteDuckingImpl] from trait metadata, a client and attributes. */
internal object RemoteDuckingImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RemoteDuckingTrait.Attributes) -> RemoteDuckingImpl {
  /**
   * Each call constructs a separate RemoteDuckingImpl, and nothing is cached or validated here.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RemoteDuckingTrait.Attributes,
  ) = RemoteDuckingImpl(metadata, client, attributes)
}
