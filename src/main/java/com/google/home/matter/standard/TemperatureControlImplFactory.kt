/*
 * Builds a TemperatureControlImpl from trait metadata, a MatterTraitClient and TemperatureControl
 * attributes, passing all three to its constructor in the same order.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal class TemperatureControlImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, TemperatureControlTrait.Attributes, TemperatureControlImpl> {
  override fun invoke(
    p1: Trait.TraitMetadata,
    p2: MatterTraitClient,
    p3: TemperatureControlTrait.Attributes,
  ) = TemperatureControlImpl(p1, p2, p3)

  companion object {
    // The factory holds no fields, so this one shared object can serve every caller.
    val instance = TemperatureControlImplFactory()
  }
}
