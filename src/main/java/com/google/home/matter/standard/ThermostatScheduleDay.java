/*
 * Holds one bit per weekday, from Sunday (1) to Saturday (64), plus Away at 128, so a set of days
 * is a long mask. Monday through Friday ORs to 2+4+8+16+32 = 62.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatScheduleDay implements ClusterBitmapFlag {

  Sunday(1L),

  Monday(2L),

  Tuesday(4L),

  Wednesday(8L),

  Thursday(16L),

  Friday(32L),

  Saturday(64L),

  Away(128L);

  @NotNull
  public static EnumEntries<ThermostatScheduleDay> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatScheduleDay(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
