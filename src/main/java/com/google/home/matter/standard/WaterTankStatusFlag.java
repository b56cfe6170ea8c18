/*
 * Declares water tank status bits with distinct single-bit values so they combine by bitwise OR;
 * Condition with ReplacementProductList gives 1|4 = 5, and all three give 7.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WaterTankStatusFlag implements ClusterBitmapFlag {
  Condition(1),
  Warning(2),
  ReplacementProductList(4);

  private static final EnumEntries entries;
  private final long value;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private WaterTankStatusFlag(long j) {
    this.value = j;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  static {
    // entries lists constants in declaration order.
    entries = EnumEntriesKt.enumEntries(values());
  }
}
