/*
 * Creates a DoorbellPressImpl from trait metadata, a MatterTraitClient and DoorbellPressTrait
 * attributes; as a function-typed singleton it forwards all three unchanged, in order, to the
 * constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DoorbellPressImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DoorbellPressTrait.Attributes) -> DoorbellPressImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DoorbellPressTrait.Attributes,
  ): DoorbellPressImpl = DoorbellPressImpl(metadata, client, attributes)
}
