/*
 * Describes the ModeTag enum by its name and by a map from numeric value to entry, built from all
 * ModeTag entries.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

internal object OvenModeTraitModeTagCompanionEnumDescriptor1 : EnumDescriptor {
  override val name: String = "ModeTag"

  override val values: Map<ULong, EnumEntry> =
      OvenModeTrait.ModeTag.entries.toEnumDescriptor()
}
