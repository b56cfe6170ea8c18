package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of the user's application object in a structure: the signed-in user's metadata. */
class UserMetadata private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: UserMetadataTrait.Attributes,
) : PlatformTrait(metadata, client), UserMetadataTrait.Attributes by attributes {
  override val factory: TraitFactory<UserMetadata> = Companion

  /** The signed-in user's metadata as the platform tells it now. */
  suspend fun fetchSignedInUserMetadata(): UserMetadataTrait.UserMetadataValues? =
    sendCommand(UserMetadataTrait.FETCH_SIGNED_IN_USER_METADATA, UserMetadataTrait.Attributes).signedInUserMetadata

  companion object : TraitFactory<UserMetadata>(
    PlatformTraitFactory(
      UserMetadataTrait.ID,
      UserMetadataTrait.Attributes.Companion,
      mapOf(),
      ::UserMetadata,
      mapOf(),
      mapOf(),
    )
  )
}
