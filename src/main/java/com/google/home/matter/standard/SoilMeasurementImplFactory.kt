/*
 * Three-argument function object that creates a SoilMeasurementImpl by forwarding the metadata,
 * client and attributes directly to its constructor, in that order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object SoilMeasurementImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, SoilMeasurementTrait.Attributes) -> SoilMeasurementImpl {

  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: SoilMeasurementTrait.Attributes,
  ): SoilMeasurementImpl =
    SoilMeasurementImpl(
      metadata,
      client,
      attributes,
    )
}
