/*
 * Invoking this object with metadata, a client and attributes constructs an EnergyEvseModeImpl.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object EnergyEvseModeFactory :
  (Trait.TraitMetadata, MatterTraitClient, EnergyEvseModeTrait.Attributes) -> EnergyEvseModeImpl by ::EnergyEvseModeImpl
