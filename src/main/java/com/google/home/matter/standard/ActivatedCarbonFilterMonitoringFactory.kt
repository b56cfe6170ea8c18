/*
 * Wraps the ActivatedCarbonFilterMonitoringImpl constructor as a Function3, so code that keeps
 * trait builders as plain functions can create this implementation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Generated factory for ActivatedCarbonFilterMonitoring. */
internal object ActivatedCarbonFilterMonitoringFactory :
  Function3<
    Trait.TraitMetadata,
    MatterTraitClient,
    ActivatedCarbonFilterMonitoringTrait.Attributes,
    ActivatedCarbonFilterMonitoringImpl,
  > {
  /**
   * Passes all three arguments through in order, with no checks or added state.
   */
  override fun invoke(
    trait: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ActivatedCarbonFilterMonitoringTrait.Attributes,
  ) = ActivatedCarbonFilterMonitoringImpl(trait, client, attributes)
}
