/*
 * Describes the EVSE FaultStateEnum by name, with its values derived from the enum's entries and
 * keyed by ULong.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

internal class FaultStateEnumDescriptor : EnumDescriptor {
  override val name: String = "FaultStateEnum"

  override val values: Map<ULong, EnumEntry> =
    EnergyEvseTrait.FaultStateEnum.entries.toEnumDescriptor()
}
