package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a user's settings for the application in a structure: its locale. */
class UserApplicationSettings private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: UserApplicationSettingsTrait.Attributes,
) : PlatformTrait(metadata, client), UserApplicationSettingsTrait.Attributes by attributes {
  override val factory: TraitFactory<UserApplicationSettings> = Companion

  /** Writes the attributes as [update] changes them and returns the trait holding them. */
  suspend fun update(update: (UserApplicationSettingsTrait.MutableAttributes) -> Unit): UserApplicationSettings {
    val changed = UserApplicationSettingsTrait.MutableAttributes(attributes).also(update)
    write(UserApplicationSettingsTrait.Attributes, changed, false)
    return UserApplicationSettings(metadata, traitClient, changed)
  }

  companion object : TraitFactory<UserApplicationSettings>(
    PlatformTraitFactory(
      UserApplicationSettingsTrait.ID,
      UserApplicationSettingsTrait.Attributes.Companion,
      mapOf(),
      ::UserApplicationSettings,
      mapOf(),
      mapOf(),
    )
  )
}
