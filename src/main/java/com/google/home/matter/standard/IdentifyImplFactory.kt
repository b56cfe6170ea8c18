/*
 * Wraps trait metadata, a MatterTraitClient and cached IdentifyTrait attributes in a new
 * IdentifyImpl. Each call returns a fresh instance, and the object keeps no state.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object IdentifyImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    IdentifyTrait.Attributes) -> IdentifyImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: IdentifyTrait.Attributes
  ): IdentifyImpl {
    return IdentifyImpl(metadata, client, cachedData)
  }
}
