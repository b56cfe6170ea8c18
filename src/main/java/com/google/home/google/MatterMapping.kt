package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a Matter device: its node, endpoints and fabric. */
class MatterMapping private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  attributes: MatterMappingTrait.Attributes,
) : PlatformTrait(metadata, client), MatterMappingTrait.Attributes by attributes {
  override val factory: TraitFactory<MatterMapping> = Companion

  companion object : TraitFactory<MatterMapping>(
    PlatformTraitFactory(MatterMappingTrait.ID, MatterMappingTrait.Attributes.Companion, mapOf(), ::MatterMapping, mapOf(), mapOf())
  )
}
