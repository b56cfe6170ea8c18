/*
 * Wraps HubManagementTrait's ID and parser in a PlatformTrait. The constructor is private, so
 * instances come only from the companion factory, and attribute reads go to the attributes object
 * the instance was built with.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the managing of a structure's hubs. */
class HubManagement private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: HubManagementTrait.Attributes,
) : PlatformTrait(metadata, client), HubManagementTrait.Attributes by attributes {
  override val factory: TraitFactory<HubManagement> = Companion

  companion object : TraitFactory<HubManagement>(
    PlatformTraitFactory(HubManagementTrait.ID, HubManagementTrait.Attributes.Companion, mapOf(), ::HubManagement, mapOf(), mapOf())
  )
}
