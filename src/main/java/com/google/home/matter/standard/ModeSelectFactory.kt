/*
 * A singleton function object that builds a ModeSelectImpl from trait metadata, a Matter trait
 * client and ModeSelect attributes, passing them straight through.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object ModeSelectFactory :
  (Trait.TraitMetadata, MatterTraitClient, ModeSelectTrait.Attributes) -> ModeSelectImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ModeSelectTrait.Attributes,
  ): ModeSelectImpl = ModeSelectImpl(metadata, client, attributes)
}
