package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/**
 * The platform trait of the user's application object in a structure: the structure, the device
 * types and the features the user consented to.
 */
class GrantedPermissions private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: GrantedPermissionsTrait.Attributes,
) : PlatformTrait(metadata, client), GrantedPermissionsTrait.Attributes by attributes {
  override val factory: TraitFactory<GrantedPermissions> = Companion

  companion object : TraitFactory<GrantedPermissions>(
    PlatformTraitFactory(
      GrantedPermissionsTrait.ID,
      GrantedPermissionsTrait.Attributes.Companion,
      mapOf(),
      ::GrantedPermissions,
      mapOf(),
      mapOf(),
    )
  )
}
