package com.google.android.gms.internal.home

import com.google.home.google.UserApplicationSettingsTrait

/**
 * A trait attributes update that sets a [UserApplicationSettingsTrait.Locale] to a given [locale].
 */
internal class LocaleAttributesUpdate(private val locale: String) :
  (UserApplicationSettingsTrait.MutableAttributes) -> Unit {
  override operator fun invoke(attributes: UserApplicationSettingsTrait.MutableAttributes) {
    // Replaces the whole Locale value with one built from the captured string.
    attributes.setLocale(UserApplicationSettingsTrait.Locale(locale))
  }
}
