/*
 * Singleton function object that builds a TogglesImpl from trait metadata, a Matter trait client
 * and toggles attributes.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory to create instances of [TogglesImpl]. */
internal object TogglesImplConstructor :
  (Trait.TraitMetadata, MatterTraitClient, TogglesTrait.Attributes) -> TogglesImpl {
  /**
   * Forwards the three arguments to the constructor in order, without extra checks.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: TogglesTrait.Attributes,
  ): TogglesImpl = TogglesImpl(metadata, client, attributes)
}
