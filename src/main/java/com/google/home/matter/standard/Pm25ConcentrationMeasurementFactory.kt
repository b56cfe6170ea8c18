/*
 * Exposes the Pm25ConcentrationMeasurementImpl constructor as a function value that takes
 * metadata, client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Internal factory for [Pm25ConcentrationMeasurement]. */
internal object Pm25ConcentrationMeasurementFactory {
  /**
   * A constructor reference, so the parameter order must match it.
   */
  val instance:
    (
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: Pm25ConcentrationMeasurementTrait.Attributes,
    ) -> Pm25ConcentrationMeasurementImpl =
    ::Pm25ConcentrationMeasurementImpl
}
