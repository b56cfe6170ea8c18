/*
 * Lists the time synchronization features as bits 1, 2, 4 and 8 of a long. For example, a device
 * with TimeZone and NTPClient has the mask 1 | 2 = 3, and all four together give 15.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum TimeSynchronizationFeature implements ClusterBitmapFlag {

  TimeZone(1L),

  NTPClient(2L),

  NTPServer(4L),

  TimeSyncClient(8L);

  @NotNull
  public static EnumEntries<TimeSynchronizationFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private TimeSynchronizationFeature(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
