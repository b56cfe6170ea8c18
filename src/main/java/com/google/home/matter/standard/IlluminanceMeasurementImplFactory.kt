/*
 * Constructs an IlluminanceMeasurementImpl from trait metadata, a MatterTraitClient and cached
 * IlluminanceMeasurementTrait attributes, passing them unchanged. The object holds no state, so
 * one shared instance serves every call.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object IlluminanceMeasurementImplFactory : (Trait.TraitMetadata, MatterTraitClient,
    IlluminanceMeasurementTrait.Attributes) -> IlluminanceMeasurementImpl {
  override fun invoke(
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      cachedData: IlluminanceMeasurementTrait.Attributes
  ): IlluminanceMeasurementImpl {
    return IlluminanceMeasurementImpl(metadata, client, cachedData)
  }
}
