/*
 * Describes ContentLauncherTrait's CharacteristicEnum as an EnumDescriptor with a fixed name, its
 * values built from every entry by toEnumDescriptor.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.matter.standard.ContentLauncherTrait.CharacteristicEnum
import com.google.home.toEnumDescriptor
import kotlin.ULong

internal class CharacteristicEnumDescriptor : EnumDescriptor {
  override val name: String = "CharacteristicEnum"

  override val values: Map<ULong, EnumEntry> = CharacteristicEnum.entries.toEnumDescriptor()
}
