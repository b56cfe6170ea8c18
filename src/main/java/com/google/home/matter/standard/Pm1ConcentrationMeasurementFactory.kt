/*
 * Exposes the Pm1ConcentrationMeasurementImpl constructor as a function value that takes metadata,
 * client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Internal factory for [Pm1ConcentrationMeasurement]. */
internal object Pm1ConcentrationMeasurementFactory {
  /**
   * A constructor reference, so the parameter order must match it.
   */
  val instance:
    (
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: Pm1ConcentrationMeasurementTrait.Attributes,
    ) -> Pm1ConcentrationMeasurementImpl =
    ::Pm1ConcentrationMeasurementImpl
}
