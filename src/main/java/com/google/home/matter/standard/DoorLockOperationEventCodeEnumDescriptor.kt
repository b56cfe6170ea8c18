package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/**
 * Descriptor for [DoorLockTrait.DoorLockOperationEventCode]
 *
 * Each enum entry is associated with a integer value that refers to the underlying value of
 * enum entry.
 *
 * [values] maps integer values to [EnumEntry]
 */
class DoorLockOperationEventCodeEnumDescriptor: EnumDescriptor {

  /**
   * Kept equal to the simple name of the enum class this describes.
   */
  override val name: String = "DoorLockOperationEventCode"

  /**
   * Keys are ULong, so each entry's value is widened; for example, value 3 is stored under 3uL.
   */
  override val values: Map<ULong, EnumEntry> = DoorLockTrait.DoorLockOperationEventCode.entries
      .toEnumDescriptor()
}
