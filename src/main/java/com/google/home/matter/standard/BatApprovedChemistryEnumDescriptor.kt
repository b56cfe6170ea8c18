/*
 * Exposes the BatApprovedChemistryEnum entries as an EnumDescriptor: a fixed name plus a map from
 * ULong keys to entries built by toEnumDescriptor.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/**
 * Describes the [PowerSourceTrait.BatApprovedChemistryEnum] enum.
 */
internal class BatApprovedChemistryEnumDescriptor : EnumDescriptor {
  public override val name: String = "BatApprovedChemistryEnum"

  public override val values: Map<ULong, EnumEntry> =
    PowerSourceTrait.BatApprovedChemistryEnum.entries.toEnumDescriptor()
}
