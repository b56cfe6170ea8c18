/*
 * Marks whether a heat setpoint (bit 1) or a cool setpoint (bit 2) is present, so a mask of 3
 * means both and 0 means neither. Each member returns its bit through getValue_s_VKNKU.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatSetpointPresence implements ClusterBitmapFlag {

  HeatSetpointPresent(1L),

  CoolSetpointPresent(2L);

  @NotNull
  public static EnumEntries<ThermostatSetpointPresence> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatSetpointPresence(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
