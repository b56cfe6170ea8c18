/*
 * Describes ContentLauncherTrait's ParameterEnum as an EnumDescriptor with a fixed name, its
 * ULong-keyed values built from all entries by toEnumDescriptor.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.matter.standard.ContentLauncherTrait.ParameterEnum
import com.google.home.toEnumDescriptor
import kotlin.ULong

internal class ParameterEnumDescriptor : EnumDescriptor {
  override val name: String = "ParameterEnum"

  override val values: Map<ULong, EnumEntry> = ParameterEnum.entries.toEnumDescriptor()
}
