package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of whether someone is present in an area of the home. */
class AreaPresenceState private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: AreaPresenceStateTrait.Attributes,
) : PlatformTrait(metadata, client), AreaPresenceStateTrait.Attributes by attributes {
  override val factory: TraitFactory<AreaPresenceState> = Companion

  companion object : TraitFactory<AreaPresenceState>(
    PlatformTraitFactory(AreaPresenceStateTrait.ID, AreaPresenceStateTrait.Attributes.Companion, mapOf(), ::AreaPresenceState, mapOf(), mapOf())
  )
}
