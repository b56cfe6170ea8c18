package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [SelfTestImpl] from trait metadata, a client and attributes. */
internal object SelfTestImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SelfTestTrait.Attributes) -> SelfTestImpl {
  /**
   * Each call constructs a separate SelfTestImpl from the arguments as given.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SelfTestTrait.Attributes,
  ) = SelfTestImpl(metadata, client, attributes)
}
