/*
 * Has two flags, Automatic at 1 and SupportsNames at 2, so a mode mask takes values 0 to 3.
 * getValue_s_VKNKU exposes each member's bit, and getEntries lists the members in declaration
 * order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatScheduleMode implements ClusterBitmapFlag {

  Automatic(1L),

  SupportsNames(2L);

  @NotNull
  public static EnumEntries<ThermostatScheduleMode> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatScheduleMode(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
