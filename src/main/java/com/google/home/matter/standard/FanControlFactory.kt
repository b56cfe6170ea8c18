/*
 * Invoking this object with metadata, a client and attributes constructs a FanControlImpl.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

internal object FanControlFactory :
  (Trait.TraitMetadata, MatterTraitClient, FanControlTrait.Attributes) -> FanControlImpl by ::FanControlImpl
