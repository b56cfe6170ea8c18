/*
 * Builds an ActionsImpl from trait metadata, a MatterTraitClient and cached ActionsTrait
 * attributes. The object is itself the function, so callers invoke it directly.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ActionsImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    ActionsTrait.Attributes) -> ActionsImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: ActionsTrait.Attributes
  ): ActionsImpl {
    return ActionsImpl(metadata, client, cachedData)
  }
}
