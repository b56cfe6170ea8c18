/*
 * Gives each preset capability its own bit, 1 through 8, so one long can record several at once.
 * For example, SupportsPresets with SupportsOff is 1 | 8 = 9. getValue_s_VKNKU returns the
 * member's stored long.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatPresetSupport implements ClusterBitmapFlag {

  SupportsPresets(1L),

  SupportsSetpoints(2L),

  SupportsNames(4L),

  SupportsOff(8L);

  @NotNull
  public static EnumEntries<ThermostatPresetSupport> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatPresetSupport(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
