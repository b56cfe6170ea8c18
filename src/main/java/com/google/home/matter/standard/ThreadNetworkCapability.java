/*
 * Enum of five one-bit long masks, 1 through 16, returned by the ClusterBitmapFlag getter; router
 * plus full Thread device capability gives 2 | 8 = 10.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing the capabilities of a Thread device. */
enum ThreadNetworkCapability implements ClusterBitmapFlag {
  IsBorderRouterCapable(1 << 0),
  IsRouterCapable(1 << 1),
  IsSleepyEndDeviceCapable(1 << 2),
  IsFullThreadDevice(1 << 3),
  IsSynchronizedSleepyEndDeviceCapable(1 << 4);

  /**
   * Built once from values() at class load; getEntries returns this same list in declaration
   * order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  ThreadNetworkCapability(long value) {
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
