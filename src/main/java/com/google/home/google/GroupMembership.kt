package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a device that belongs to groups: their object ids. */
class GroupMembership private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  attributes: GroupMembershipTrait.Attributes,
) : PlatformTrait(metadata, client), GroupMembershipTrait.Attributes by attributes {
  override val factory: TraitFactory<GroupMembership> = Companion

  companion object : TraitFactory<GroupMembership>(
    PlatformTraitFactory(GroupMembershipTrait.ID, GroupMembershipTrait.Attributes.Companion, mapOf(), ::GroupMembership, mapOf(), mapOf())
  )
}
