package com.google.home

import androidx.annotation.Nullable
import com.google.home.annotation.HomeExperimentalApi

/**
 * Sealed, so all implementations live in this module and package; roomId and structureId may be
 * null, while both original names are non-null.
 */
@HomeExperimentalApi
public interface DeviceHistoryItem : HistoryItem {
  /** The types of devices that were associated with this event. */
  public val types: Set<DeviceTypeFactory<out DeviceType>>
  /** The room ID associated with the structure that the device was associated with. */
  @get:Nullable public val roomId: Id?
  /** The structure ID associated with the device. */
  @get:Nullable public val structureId: Id?
  /** The room name associated with the device. */
  public val originalRoomName: String
  /** The name of the structure/home that the device was associated with. */
  public val originalStructureName: String
}
