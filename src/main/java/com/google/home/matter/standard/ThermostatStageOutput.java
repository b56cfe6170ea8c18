/*
 * Gives each output and each of its higher stages a separate bit, from 1 to 64, so one long mask
 * can mark several at once. For example, Heat with Fan and FanStage2 gives 1 | 4 | 32 = 37.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatStageOutput implements ClusterBitmapFlag {

  Heat(1L),

  Cool(2L),

  Fan(4L),

  HeatStage2(8L),

  CoolStage2(16L),

  FanStage2(32L),

  FanStage3(64L);

  @NotNull
  public static EnumEntries<ThermostatStageOutput> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatStageOutput(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
