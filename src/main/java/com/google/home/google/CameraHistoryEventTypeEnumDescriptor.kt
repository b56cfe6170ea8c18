/*
 * Describes the camera history EventType enum, with its values built from the enum's entries.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.toEnumDescriptor

internal class CameraHistoryEventTypeEnumDescriptor : EnumDescriptor {
  override val name = "EventType"

  override val values = CameraHistoryTrait.EventType.entries.toEnumDescriptor()
}
