/*
 * Declares two bitmap flags, TimeSync and Level, with distinct single-bit values so they combine
 * by bitwise OR: both set gives 1|2 = 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum TimeSyncLevelFlag implements ClusterBitmapFlag {
  TimeSync(1),
  Level(2);

  private static final EnumEntries entries;
  private final long value;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private TimeSyncLevelFlag(long j) {
    this.value = j;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  static {
    // entries is built once here from values(), in declaration order.
    entries = EnumEntriesKt.enumEntries(values());
  }
}
