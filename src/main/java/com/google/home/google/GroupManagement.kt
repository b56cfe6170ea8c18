/*
 * Exposes the group-management platform trait as an object that delegates its attributes to the
 * parsed value; the companion factory builds it by trait id, with empty maps otherwise.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the managing of a structure's device groups. */
class GroupManagement private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: GroupManagementTrait.Attributes,
) : PlatformTrait(metadata, client), GroupManagementTrait.Attributes by attributes {
  override val factory: TraitFactory<GroupManagement> = Companion

  companion object : TraitFactory<GroupManagement>(
    PlatformTraitFactory(GroupManagementTrait.ID, GroupManagementTrait.Attributes.Companion, mapOf(), ::GroupManagement, mapOf(), mapOf())
  )
}
