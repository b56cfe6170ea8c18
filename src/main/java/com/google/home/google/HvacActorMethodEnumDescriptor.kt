/*
 * Describes the HvacActorMethod enum under that name, mapping each entry of
 * ExtendedThermostatTrait.HvacActorMethod to an EnumEntry keyed by a ULong.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

internal class HvacActorMethodEnumDescriptor : EnumDescriptor {
  override val name: String = "HvacActorMethod"

  override val values: Map<ULong, EnumEntry> =
    ExtendedThermostatTrait.HvacActorMethod.entries.toEnumDescriptor()
}
