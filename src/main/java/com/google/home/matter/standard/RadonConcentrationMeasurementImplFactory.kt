/*
 * Adapts the RadonConcentrationMeasurementImpl constructor into a three-argument function, handing
 * the metadata, device client and attributes through without change.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object RadonConcentrationMeasurementImplFactory :
  (Trait.TraitMetadata, MatterTraitClient, RadonConcentrationMeasurementTrait.Attributes) ->
    RadonConcentrationMeasurementImpl {
  override fun invoke(
    metadata: Trait.TraitMetadata,
    deviceAccessor: MatterTraitClient,
    attributes: RadonConcentrationMeasurementTrait.Attributes,
  ): RadonConcentrationMeasurementImpl =
    RadonConcentrationMeasurementImpl(metadata, deviceAccessor, attributes)
}
