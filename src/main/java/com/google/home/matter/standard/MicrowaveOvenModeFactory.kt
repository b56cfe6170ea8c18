/*
 * A singleton function object that builds a MicrowaveOvenModeImpl from trait metadata, a Matter
 * trait client and MicrowaveOvenMode attributes, passing them straight through.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object MicrowaveOvenModeFactory :
  (Trait.TraitMetadata, MatterTraitClient, MicrowaveOvenModeTrait.Attributes) ->
    MicrowaveOvenModeImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: MicrowaveOvenModeTrait.Attributes,
  ): MicrowaveOvenModeImpl = MicrowaveOvenModeImpl(metadata, client, attributes)
}
