/*
 * Enum of one-bit long masks read through the ClusterBitmapFlag getter; Other is 1 and Vision is
 * 128.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing occupancy sensing methods. */
enum OccupancySensorType implements ClusterBitmapFlag {
  Other(1 << 0),
  PassiveInfrared(1 << 1),
  Ultrasonic(1 << 2),
  PhysicalContact(1 << 3),
  ActiveInfrared(1 << 4),
  Radar(1 << 5),
  RFSensing(1 << 6),
  Vision(1 << 7),
  /**
   * OccupancyEvent uses bit 9, value 512, so bit 8 (256) has no constant here.
   */
  OccupancyEvent(1 << 9);

  /**
   * Built once from values(), keeping declaration order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  OccupancySensorType(long value) {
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
