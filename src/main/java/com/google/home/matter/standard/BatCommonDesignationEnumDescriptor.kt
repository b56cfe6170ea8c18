/*
 * Wraps the BatCommonDesignationEnum entries as an EnumDescriptor, pairing a fixed name with the
 * ULong-keyed entry map built by toEnumDescriptor.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/**
 * Describes the [PowerSourceTrait.BatCommonDesignationEnum] enum.
 */
internal class BatCommonDesignationEnumDescriptor : EnumDescriptor {
  public override val name: String = "BatCommonDesignationEnum"

  public override val values: Map<ULong, EnumEntry> =
    PowerSourceTrait.BatCommonDesignationEnum.entries.toEnumDescriptor()
}
