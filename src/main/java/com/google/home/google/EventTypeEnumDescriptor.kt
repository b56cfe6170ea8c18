/*
 * Describes the camera timeline EventType enum by name, mapping numeric values to entries.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

class EventTypeEnumDescriptor : EnumDescriptor {
  override val name: String = "EventType"

  override val values: Map<ULong, EnumEntry> =
    CameraTimelineTrait.EventType.entries.toEnumDescriptor()
}
