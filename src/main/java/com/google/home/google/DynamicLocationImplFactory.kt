/*
 * Creates a DynamicLocationImpl from trait metadata, a MatterTraitClient and DynamicLocationTrait
 * attributes; being a function-typed singleton, it forwards all three unchanged, in order, to the
 * constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DynamicLocationImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DynamicLocationTrait.Attributes) -> DynamicLocationImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DynamicLocationTrait.Attributes,
  ): DynamicLocationImpl = DynamicLocationImpl(metadata, client, attributes)
}
