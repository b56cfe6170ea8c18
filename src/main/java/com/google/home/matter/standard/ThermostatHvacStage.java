/*
 * Unlike the single-bit flag enums, CoolingStage (3, bits 0 and 1) and HeatingStage (12, bits 2
 * and 3) each span two bits. HeatingIsHeatPump (16) and HeatingUsesFuel (32) take bits 4 and 5
 * alone.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatHvacStage implements ClusterBitmapFlag {

  CoolingStage(3L),

  HeatingStage(12L),

  HeatingIsHeatPump(16L),

  HeatingUsesFuel(32L);

  @NotNull
  public static EnumEntries<ThermostatHvacStage> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatHvacStage(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
