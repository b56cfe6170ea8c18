/*
 * Describes CookTrait.Unit under the name "Unit", with its ULong-keyed values map built from that
 * enum's entries.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

public class UnitEnumDescriptor : EnumDescriptor {

  override val name: String = "Unit"

  override val values: Map<ULong, EnumEntry> = CookTrait.Unit.entries.toEnumDescriptor()

}
