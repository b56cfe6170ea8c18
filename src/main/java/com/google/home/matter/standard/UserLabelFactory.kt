package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Creates a [UserLabelImpl] from its metadata, client and attributes. */
internal val userLabelFactory:
  (Trait.TraitMetadata, MatterTraitClient, UserLabelTrait.Attributes) -> UserLabelImpl =
  ::UserLabelImpl
