package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the briefs summing up what happened in a home. */
class HomeBriefs private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: HomeBriefsTrait.Attributes,
) : PlatformTrait(metadata, client), HomeBriefsTrait.Attributes by attributes {
  override val factory: TraitFactory<HomeBriefs> = Companion

  companion object : TraitFactory<HomeBriefs>(
    PlatformTraitFactory(HomeBriefsTrait.ID, HomeBriefsTrait.Attributes.Companion, mapOf(), ::HomeBriefs, mapOf(), mapOf())
  )
}
