/*
 * Enum of three one-bit long masks, 1, 2 and 4, returned by the ClusterBitmapFlag getter.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing occupancy sensor types. */
enum OccupancySensorTypeSubset implements ClusterBitmapFlag {
  Pir(1 << 0),
  /**
   * Ultrasonic is 2 here, while OccupancySensorType.Ultrasonic is 4, so masks from the two enums
   * are not interchangeable.
   */
  Ultrasonic(1 << 1),
  PhysicalContact(1 << 2);

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  OccupancySensorTypeSubset(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return ENTRIES;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
