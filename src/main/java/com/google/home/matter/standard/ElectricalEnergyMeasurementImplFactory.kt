/*
 * Builds an ElectricalEnergyMeasurementImpl from trait metadata, a Matter trait client and the
 * trait's attributes. As a Function3 object, it works anywhere a three-argument factory of these
 * types is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

internal object ElectricalEnergyMeasurementImplFactory :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    ElectricalEnergyMeasurementTrait.Attributes,
    ElectricalEnergyMeasurementImpl,
  > {
  /**
   * Nothing is checked; all three arguments go straight to the constructor.
   */
  override operator fun invoke(
    p1: TraitMetadata,
    p2: MatterTraitClient,
    p3: ElectricalEnergyMeasurementTrait.Attributes,
  ) = ElectricalEnergyMeasurementImpl(p1, p2, p3)
}
