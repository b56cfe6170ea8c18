/*
 * Creates an ArmDisarmImpl from trait metadata, a MatterTraitClient and ArmDisarmTrait attributes;
 * the singleton is a function value passing all three unchanged to its constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ArmDisarmImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, ArmDisarmTrait.Attributes) -> ArmDisarmImpl {
  override operator fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ArmDisarmTrait.Attributes,
  ): ArmDisarmImpl = ArmDisarmImpl(metadata, client, attributes)
}
