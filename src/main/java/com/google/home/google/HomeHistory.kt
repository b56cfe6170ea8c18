package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the history of what happened in a home. */
class HomeHistory private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: HomeHistoryTrait.Attributes,
) : PlatformTrait(metadata, client), HomeHistoryTrait.Attributes by attributes {
  override val factory: TraitFactory<HomeHistory> = Companion

  companion object : TraitFactory<HomeHistory>(
    PlatformTraitFactory(HomeHistoryTrait.ID, HomeHistoryTrait.Attributes.Companion, mapOf(), ::HomeHistory, mapOf(), mapOf())
  )
}
