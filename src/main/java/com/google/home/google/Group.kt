package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a device group: its name, structure and room. */
class Group private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: GroupTrait.Attributes,
) : PlatformTrait(metadata, client), GroupTrait.Attributes by attributes {
  override val factory: TraitFactory<Group> = Companion

  companion object : TraitFactory<Group>(
    PlatformTraitFactory(GroupTrait.ID, GroupTrait.Attributes.Companion, mapOf(), ::Group, mapOf(), mapOf())
  )
}
