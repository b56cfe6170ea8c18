/*
 * Four bitmap flags, each holding a distinct power of two, so any set of them ORs into one mask
 * without overlap; for example, NumericMeasurement with CriticalLevel gives 1 | 8 = 9.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum AlertLevelFlag implements ClusterBitmapFlag {

  NumericMeasurement(1L),

  LevelIndication(2L),

  MediumLevel(4L),

  CriticalLevel(8L);

  private static final EnumEntries entries;
  private final long value;

  AlertLevelFlag(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  static {
    entries = EnumEntriesKt.enumEntries(values());
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }
}
