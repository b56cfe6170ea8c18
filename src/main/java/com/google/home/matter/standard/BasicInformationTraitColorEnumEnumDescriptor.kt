/*
 * Describes BasicInformationTrait.ColorEnum through a fixed name, "ColorEnum", and a map from
 * ULong values to enum entries; that map is built once per descriptor instance from the enum's
 * entries.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toEnumDescriptor

class BasicInformationTraitColorEnumEnumDescriptor :
  EnumDescriptor {
  private val enumName = "ColorEnum"

  private val enumValues: Map<ULong, EnumEntry> = BasicInformationTrait.ColorEnum.entries.toEnumDescriptor()

  override val name: String
    get() = enumName

  @HomeExperimentalApi
  override val values: Map<ULong, EnumEntry>
    get() = enumValues
}
