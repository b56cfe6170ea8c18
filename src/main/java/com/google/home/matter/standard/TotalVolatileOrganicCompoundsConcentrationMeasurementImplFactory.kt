/*
 * Creates a TotalVolatileOrganicCompoundsConcentrationMeasurementImpl from trait metadata, a
 * MatterTraitClient and the trait's attributes, as a three-argument function object that can be
 * stored or passed like a constructor reference.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Factory for [TotalVolatileOrganicCompoundsConcentrationMeasurementImpl]. */
internal object TotalVolatileOrganicCompoundsConcentrationMeasurementImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.Attributes,
  ) -> TotalVolatileOrganicCompoundsConcentrationMeasurementImpl {
  /**
   * The three arguments go to the constructor in the order received, and each call yields a new
   * instance because this object keeps no state.
   */
  override fun invoke(
    traitMetadata: Trait.TraitMetadata,
    traitClient: MatterTraitClient,
    attributes: TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.Attributes,
  ): TotalVolatileOrganicCompoundsConcentrationMeasurementImpl =
    TotalVolatileOrganicCompoundsConcentrationMeasurementImpl(traitMetadata, traitClient, attributes)
}
