/*
 * Provides the OzoneConcentrationMeasurementImpl constructor as a function value built from
 * metadata, client and attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Internal factory for [OzoneConcentrationMeasurement]. */
internal object OzoneConcentrationMeasurementFactory {
  /**
   * A constructor reference, so the parameter types must match in this order.
   */
  val instance:
    (
      metadata: Trait.TraitMetadata,
      client: MatterTraitClient,
      attributes: OzoneConcentrationMeasurementTrait.Attributes,
    ) -> OzoneConcentrationMeasurementImpl =
    ::OzoneConcentrationMeasurementImpl
}
