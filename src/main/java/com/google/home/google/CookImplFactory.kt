/*
 * Creates a CookImpl from trait metadata, a MatterTraitClient and CookTrait attributes; this
 * function-typed singleton hands all three unchanged to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object CookImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, CookTrait.Attributes) -> CookImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CookTrait.Attributes,
  ): CookImpl = CookImpl(metadata, client, attributes)
}
