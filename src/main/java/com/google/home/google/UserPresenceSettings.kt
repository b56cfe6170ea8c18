package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a user's opt-in to presence detection in a structure. */
class UserPresenceSettings private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: UserPresenceSettingsTrait.Attributes,
) : PlatformTrait(metadata, client), UserPresenceSettingsTrait.Attributes by attributes {
  override val factory: TraitFactory<UserPresenceSettings> = Companion

  /** Writes the attributes as [update] changes them and returns the trait holding them. */
  suspend fun update(update: (UserPresenceSettingsTrait.MutableAttributes) -> Unit): UserPresenceSettings {
    val changed = UserPresenceSettingsTrait.MutableAttributes(attributes).also(update)
    write(UserPresenceSettingsTrait.Attributes, changed, false)
    return UserPresenceSettings(metadata, traitClient, changed)
  }

  companion object : TraitFactory<UserPresenceSettings>(
    PlatformTraitFactory(
      UserPresenceSettingsTrait.ID,
      UserPresenceSettingsTrait.Attributes.Companion,
      mapOf(),
      ::UserPresenceSettings,
      mapOf(),
      mapOf(),
    )
  )
}
