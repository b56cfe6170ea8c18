package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a component object: the part of its device that it is. */
class ComponentMetadata private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  attributes: ComponentMetadataTrait.Attributes,
) : PlatformTrait(metadata, client), ComponentMetadataTrait.Attributes by attributes {
  override val factory: TraitFactory<ComponentMetadata> = Companion

  companion object : TraitFactory<ComponentMetadata>(
    PlatformTraitFactory(ComponentMetadataTrait.ID, ComponentMetadataTrait.Attributes.Companion, mapOf(), ::ComponentMetadata, mapOf(), mapOf())
  )
}
