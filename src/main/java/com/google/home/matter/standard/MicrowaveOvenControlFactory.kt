/*
 * A singleton function object that builds a MicrowaveOvenControlImpl from trait metadata, a Matter
 * trait client and MicrowaveOvenControl attributes, passing all three unchanged to its
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object MicrowaveOvenControlFactory :
  (Trait.TraitMetadata, MatterTraitClient, MicrowaveOvenControlTrait.Attributes) ->
    MicrowaveOvenControlImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: MicrowaveOvenControlTrait.Attributes,
  ): MicrowaveOvenControlImpl = MicrowaveOvenControlImpl(metadata, client, attributes)
}
