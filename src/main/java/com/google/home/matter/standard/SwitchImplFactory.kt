/*
 * Function object that builds a SwitchImpl from trait metadata, a MatterTraitClient and
 * SwitchTrait attributes, forwarding them to the constructor unchanged.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object SwitchImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SwitchTrait.Attributes) -> SwitchImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SwitchTrait.Attributes,
  ): SwitchImpl =
    SwitchImpl(
      metadata,
      client,
      attributes,
    )
}
