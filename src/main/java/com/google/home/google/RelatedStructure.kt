/*
 * Exposes this platform trait as a class whose attribute properties forward to an Attributes
 * snapshot. Its companion is the factory that builds instances through the private constructor.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait naming the structure an object stands for. */
class RelatedStructure private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: RelatedStructureTrait.Attributes,
) : PlatformTrait(metadata, client), RelatedStructureTrait.Attributes by attributes {
  /**
   * Returns the companion, so every instance reports the one shared factory.
   */
  override val factory: TraitFactory<RelatedStructure> = Companion

  companion object : TraitFactory<RelatedStructure>(
    PlatformTraitFactory(RelatedStructureTrait.ID, RelatedStructureTrait.Attributes.Companion, mapOf(), ::RelatedStructure, mapOf(), mapOf())
  )
}
