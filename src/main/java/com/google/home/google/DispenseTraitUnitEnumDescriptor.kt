/*
 * Exposes the DispenseTrait.Unit enum under the name "Unit", with its entries keyed by ULong in a
 * map built once and returned on each read.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

public object DispenseTraitUnitEnumDescriptor : EnumDescriptor {
  private val enumName: String = "Unit"

  private val enumValues: Map<ULong, EnumEntry> = DispenseTrait.Unit.entries.toEnumDescriptor()

  override val name: String
    get() = enumName

  override val values: Map<ULong, EnumEntry>
    get() = enumValues
}
