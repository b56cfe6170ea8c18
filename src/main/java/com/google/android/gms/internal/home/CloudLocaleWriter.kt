package com.google.android.gms.internal.home

import com.google.home.google.UserApplicationSettingsTrait

/**
 * Node that reads the in-memory user locale and updates the cloud [UserApplicationSettingsTrait] to
 * the in-memory locale.
 *
 * Writes the in-memory locale to the user cloud account settings.
 */
internal class CloudLocaleWriter(private val locale: String) :
  (UserApplicationSettingsTrait.MutableAttributes) -> Unit {
  override operator fun invoke(attributes: UserApplicationSettingsTrait.MutableAttributes) {
    // Uses the string captured at construction, so later in-memory changes are not picked up.
    attributes.setLocale(UserApplicationSettingsTrait.Locale(locale))
  }
}
