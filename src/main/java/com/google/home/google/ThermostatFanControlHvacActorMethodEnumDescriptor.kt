/*
 * Exposes the HvacActorMethod enum under that name, with its entries turned into a ULong-keyed map
 * by toEnumDescriptor.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

public class ThermostatFanControlHvacActorMethodEnumDescriptor : EnumDescriptor {
  override val name: String = "HvacActorMethod"

  override val values: Map<ULong, EnumEntry> =
    ThermostatFanControlTrait.HvacActorMethod.entries.toEnumDescriptor()
}
