/*
 * Describes DeviceLocationTrait.Location as an enum named "Location", with its entries converted
 * once into a map keyed by ULong value.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toEnumDescriptor

/** Enum descriptor for [DeviceLocationTrait.Location]. */
@OptIn(HomeExperimentalApi::class)
private class LocationEnumDescriptor() : EnumDescriptor {
  override val name: String = "Location"
  private val enumValues: Map<ULong, EnumEntry> =
    DeviceLocationTrait.Location.entries.toEnumDescriptor()

  /**
   * Returns the map built at construction, so each read reuses it rather than converting the
   * entries again.
   */
  override val values: Map<ULong, EnumEntry>
    get() = enumValues
}
