/*
 * Describes CookTrait.CookingMode under the name "CookingMode", with its values map built from the
 * enum's entries and keyed by ULong.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

public class CookingModeEnumDescriptor : EnumDescriptor {

  override val name: String = "CookingMode"

  override val values: Map<ULong, EnumEntry> = CookTrait.CookingMode.entries.toEnumDescriptor()

}
