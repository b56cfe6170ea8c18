/*
 * Maps each thermostat feature flag to one bit of a long, so OR-ing members builds a feature mask:
 * Heating with Cooling gives 1 | 2 = 3. No member carries 512, the bit between Presets (256) and
 * ThermostatSuggestions (1024).
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatFeature implements ClusterBitmapFlag {

  Heating(1L),

  Cooling(2L),

  Occupancy(4L),

  ScheduleConfiguration(8L),

  Setback(16L),

  AutoMode(32L),

  LocalTemperatureNotExposed(64L),

  MatterScheduleConfiguration(128L),

  Presets(256L),

  ThermostatSuggestions(1024L);

  @NotNull
  public static EnumEntries<ThermostatFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatFeature(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
