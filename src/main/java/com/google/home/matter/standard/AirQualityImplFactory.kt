package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Builds an [AirQualityImpl] from its trait metadata, client and attributes. */
internal object AirQualityImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, AirQualityTrait.Attributes) -> AirQualityImpl {

  /**
   * Passes metadata, client and attributes straight to the constructor, in that order, with no
   * checks here.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: AirQualityTrait.Attributes,
  ): AirQualityImpl = AirQualityImpl(metadata, client, attributes)
}
