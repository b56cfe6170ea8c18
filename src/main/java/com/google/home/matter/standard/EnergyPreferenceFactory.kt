/*
 * Invoking this object with metadata, a client and attributes constructs an EnergyPreferenceImpl.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object EnergyPreferenceFactory :
  (Trait.TraitMetadata, MatterTraitClient, EnergyPreferenceTrait.Attributes) -> EnergyPreferenceImpl by
  ::EnergyPreferenceImpl
