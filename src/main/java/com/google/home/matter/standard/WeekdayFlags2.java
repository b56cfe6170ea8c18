/*
 * Defines one bit per weekday as a ClusterBitmapFlag enum, with Sunday at 0x1 through Saturday at
 * 0x40, so a set of days is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WeekdayFlags2 implements ClusterBitmapFlag {
  Sunday(0x1),
  /**
   * Monday to Friday give 0x3E, and Saturday with Sunday give 0x41.
   */
  Monday(0x2),
  Tuesday(0x4),
  Wednesday(0x8),
  Thursday(0x10),
  Friday(0x20),
  Saturday(0x40);

  private final long value;

  private WeekdayFlags2(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<WeekdayFlags2> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<WeekdayFlags2> entries = EnumEntriesKt.enumEntries(values());
}
