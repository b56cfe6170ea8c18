/*
 * Builds a KeypadInputImpl from trait metadata, a MatterTraitClient and cached KeypadInputTrait
 * attributes by forwarding them to its constructor in the same order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object KeypadInputImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    KeypadInputTrait.Attributes) -> KeypadInputImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: KeypadInputTrait.Attributes
  ): KeypadInputImpl {
    return KeypadInputImpl(metadata, client, cachedData)
  }
}
