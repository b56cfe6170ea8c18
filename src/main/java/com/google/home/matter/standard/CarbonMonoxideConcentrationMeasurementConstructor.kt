/*
 * Adapts the CarbonMonoxideConcentrationMeasurementImpl constructor to a three-argument function
 * type, so the object can be passed wherever a factory of that shape is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructor reference for [CarbonMonoxideConcentrationMeasurementImpl]. */
internal object CarbonMonoxideConcentrationMeasurementConstructor : (
  Trait.TraitMetadata,
  MatterTraitClient,
  CarbonMonoxideConcentrationMeasurementTrait.Attributes,
) -> CarbonMonoxideConcentrationMeasurementImpl {
  /**
   * Forwards each argument by name, and every call returns a new instance.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: CarbonMonoxideConcentrationMeasurementTrait.Attributes
  ): CarbonMonoxideConcentrationMeasurementImpl =
      CarbonMonoxideConcentrationMeasurementImpl(
          metadata = metadata,
          client = client,
          attributes = attributes
        )
}
