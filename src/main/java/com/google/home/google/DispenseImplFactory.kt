/*
 * Creates a DispenseImpl from trait metadata, a MatterTraitClient and DispenseTrait attributes;
 * the singleton is a function value handing all three unchanged to the constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object DispenseImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, DispenseTrait.Attributes) -> DispenseImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: DispenseTrait.Attributes,
  ): DispenseImpl = DispenseImpl(metadata, client, attributes)
}
