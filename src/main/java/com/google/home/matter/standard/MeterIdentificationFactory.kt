/*
 * A singleton function object that builds a MeterIdentificationImpl from trait metadata, a Matter
 * trait client and MeterIdentification attributes, handing all three unchanged to its constructor.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object MeterIdentificationFactory :
  (Trait.TraitMetadata, MatterTraitClient, MeterIdentificationTrait.Attributes) ->
    MeterIdentificationImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: MeterIdentificationTrait.Attributes,
  ): MeterIdentificationImpl = MeterIdentificationImpl(metadata, client, attributes)
}
