/*
 * Describes the camera timeline VideoUnavailableReason enum by name, mapping numeric values to its
 * entries.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

class VideoUnavailableReasonEnumDescriptor : EnumDescriptor {
  override val name: String = "VideoUnavailableReason"

  override val values: Map<ULong, EnumEntry> =
    CameraTimelineTrait.VideoUnavailableReason.entries.toEnumDescriptor()
}
