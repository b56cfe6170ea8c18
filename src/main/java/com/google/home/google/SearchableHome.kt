/*
 * Exposes SearchableHomeTrait's attributes as a PlatformTrait by delegating to the parsed
 * attributes object. The private constructor leaves the companion factory, which holds
 * ::SearchableHome, as the only way to build one.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the searching of a home's history. */
class SearchableHome private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: SearchableHomeTrait.Attributes,
) : PlatformTrait(metadata, client), SearchableHomeTrait.Attributes by attributes {
  override val factory: TraitFactory<SearchableHome> = Companion

  companion object : TraitFactory<SearchableHome>(
    PlatformTraitFactory(SearchableHomeTrait.ID, SearchableHomeTrait.Attributes.Companion, mapOf(), ::SearchableHome, mapOf(), mapOf())
  )
}
