/*
 * Lists the washer cycle flags as single distinct bits of a long mask, with the constant list
 * built once into entries.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WasherCycleFlags implements ClusterBitmapFlag {
  Spin(1 << 0),
  /**
   * Spin is 1 and Rinse is 2, so a cycle with both gives a mask of 3.
   */
  Rinse(1 << 1);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  WasherCycleFlags(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
