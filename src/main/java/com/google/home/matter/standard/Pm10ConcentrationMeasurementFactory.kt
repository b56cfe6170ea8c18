/*
 * Exposes the Pm10ConcentrationMeasurementImpl constructor as a function value that takes
 * metadata, client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Internal factory for [Pm10ConcentrationMeasurement]. */
internal object Pm10ConcentrationMeasurementFactory {
  /**
   * A constructor reference, so the parameter order must match it.
   */
  val instance:
    (
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: Pm10ConcentrationMeasurementTrait.Attributes,
    ) -> Pm10ConcentrationMeasurementImpl =
    ::Pm10ConcentrationMeasurementImpl
}
