/*
 * Names the bits of a cluster feature bitmap. The seven constants hold the distinct single bits 1
 * through 64, so flags combine without overlap: HeatSetpoint (16) with CoolSetpoint (32) gives 48.
 * getEntries returns one cached list in declaration order.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatFeatureFlags implements ClusterBitmapFlag {
  Presets(1L),

  RemoteTemperatureSensing(2L),

  EcoMode(4L),

  OffMode(8L),

  HeatSetpoint(16L),

  CoolSetpoint(32L),

  RangeSetpoint(64L);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final long value;

  ThermostatFeatureFlags(long value) {
    this.value = value;
  }

  @Override public final long getValue_s_VKNKU() {
    return value;
  }

  @NotNull public static EnumEntries getEntries() {
    return entries;
  }
}
