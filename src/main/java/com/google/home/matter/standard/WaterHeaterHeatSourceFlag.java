/*
 * Declares heat source bits, each constant holding a distinct power of two so sources combine by
 * bitwise OR; HeatPump with Boiler gives 4|8 = 12.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WaterHeaterHeatSourceFlag implements ClusterBitmapFlag {
  ImmersionElement1(1),
  ImmersionElement2(2),
  HeatPump(4),
  Boiler(8),
  Other(16);

  private static final EnumEntries entries;
  private final long value;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private WaterHeaterHeatSourceFlag(long j) {
    this.value = j;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  static {
    // entries is computed once, listing constants in declaration order.
    entries = EnumEntriesKt.enumEntries(values());
  }
}
