/*
 * Adapts the RelativeHumidityMeasurementImpl constructor into a three-argument function,
 * forwarding metadata, device client and attributes without change.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RelativeHumidityMeasurementImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RelativeHumidityMeasurementTrait.Attributes) ->
    RelativeHumidityMeasurementImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    deviceAccessor: MatterTraitClient,
    attributes: RelativeHumidityMeasurementTrait.Attributes,
  ): RelativeHumidityMeasurementImpl =
    RelativeHumidityMeasurementImpl(metadata, deviceAccessor, attributes)
}
