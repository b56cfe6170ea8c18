/*
 * Exposes the TemperatureMeasurementImpl constructor as a Function3 singleton that takes trait
 * metadata, a MatterTraitClient and the trait's attributes.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructor reference for [TemperatureMeasurementImpl]. */
internal object TemperatureMeasurementImplConstructor :
    Function3<
        Trait.TraitMetadata,
        MatterTraitClient,
        TemperatureMeasurementTrait.Attributes,
        TemperatureMeasurementImpl,
    > {
  override fun invoke(
      p1: Trait.TraitMetadata,
      p2: MatterTraitClient,
      p3: TemperatureMeasurementTrait.Attributes
  ): TemperatureMeasurementImpl {
    // Each argument is passed through in order, without checks.
    return TemperatureMeasurementImpl(p1, p2, p3)
  }
}
