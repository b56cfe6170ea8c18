/*
 * Assigns LocalTemperature, OutdoorTemperature and Occupancy the bits 1, 2 and 4, so any mix fits
 * in a long below 8; all three together give 7. getEntries returns the members in declaration
 * order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatRemoteSensing implements ClusterBitmapFlag {

  LocalTemperature(1L),

  OutdoorTemperature(2L),

  Occupancy(4L);

  @NotNull
  public static EnumEntries<ThermostatRemoteSensing> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatRemoteSensing(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
