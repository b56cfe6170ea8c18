/*
 * Names the KeyCode enumeration and builds its value table, keyed by ULong, from every
 * ExtendedKeypadInputTrait.KeyCode entry.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

internal class KeyCodeEnumDescriptor : EnumDescriptor {
  override val name: String = "KeyCode"
  override val values: Map<ULong, EnumEntry> =
      ExtendedKeypadInputTrait.KeyCode.entries.toEnumDescriptor()
}
