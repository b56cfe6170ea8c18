/*
 * Builds an ElectricalGridConditionsImpl from trait metadata, a Matter trait client and the
 * trait's attributes. As a Function3 object, it can be used as a three-argument factory.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

internal object ElectricalGridConditionsImplFactory :
  Function3<
    TraitMetadata,
    MatterTraitClient,
    ElectricalGridConditionsTrait.Attributes,
    ElectricalGridConditionsImpl,
  > {
  /**
   * The arguments go to the constructor unchanged.
   */
  override operator fun invoke(
    p1: TraitMetadata,
    p2: MatterTraitClient,
    p3: ElectricalGridConditionsTrait.Attributes,
  ) = ElectricalGridConditionsImpl(p1, p2, p3)
}
