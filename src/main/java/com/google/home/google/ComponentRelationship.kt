/*
 * Wraps a platform object's ComponentRelationshipTrait attributes as a trait and delegates each
 * attribute member to the parsed attributes passed in.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a component object: the object it belongs to. */
class ComponentRelationship private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  attributes: ComponentRelationshipTrait.Attributes,
) : PlatformTrait(metadata, client), ComponentRelationshipTrait.Attributes by attributes {
  override val factory: TraitFactory<ComponentRelationship> = Companion

  /**
   * The constructor is private, so instances come only from here, through the constructor
   * reference handed to PlatformTraitFactory.
   */
  companion object : TraitFactory<ComponentRelationship>(
    PlatformTraitFactory(
      ComponentRelationshipTrait.ID,
      ComponentRelationshipTrait.Attributes.Companion,
      mapOf(),
      ::ComponentRelationship,
      mapOf(),
      mapOf(),
    )
  )
}
