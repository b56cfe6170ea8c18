package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Creates a [WakeOnLanImpl] from its metadata, client and attributes. */
internal val wakeOnLanFactory:
  (Trait.TraitMetadata, MatterTraitClient, WakeOnLanTrait.Attributes) -> WakeOnLanImpl =
  ::WakeOnLanImpl
