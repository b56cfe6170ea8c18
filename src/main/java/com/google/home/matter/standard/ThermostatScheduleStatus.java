/*
 * Flags ScheduleActive, AutoRecovery and Economy as bits 1, 2 and 4 of a long. A status with the
 * schedule active and economy set combines as 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatScheduleStatus implements ClusterBitmapFlag {

  ScheduleActive(1L),

  AutoRecovery(2L),

  Economy(4L);

  @NotNull
  public static EnumEntries<ThermostatScheduleStatus> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatScheduleStatus(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
