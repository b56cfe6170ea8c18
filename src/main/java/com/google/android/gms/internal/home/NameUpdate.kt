package com.google.android.gms.internal.home

import com.google.home.google.DeviceTrait

/** Sets the name attribute of a [DeviceTrait] update to the given [name]. */
internal class NameUpdate(private val name: String) :
  (DeviceTrait.MutableAttributes) -> Unit {
  /**
   * Only the name is written; other attributes in this update stay untouched.
   */
  override fun invoke(attributes: DeviceTrait.MutableAttributes) {
    attributes.name = name
  }
}
