package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Creates a [ValveConfigurationAndControlImpl] from its metadata, client and attributes. */
internal val valveConfigurationAndControlFactory:
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    ValveConfigurationAndControlTrait.Attributes,
  ) -> ValveConfigurationAndControlImpl =
  ::ValveConfigurationAndControlImpl
