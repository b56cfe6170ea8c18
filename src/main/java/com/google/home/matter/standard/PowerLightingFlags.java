/*
 * Lists the power and lighting flags, each constant a single distinct bit of a long mask, with all
 * constants cached once in entries.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PowerLightingFlags implements ClusterBitmapFlag {
  OnOff(1 << 0),
  Lighting(1 << 1),
  /**
   * The bits are 1, 2 and 4, so OnOff plus Frequency gives 1 | 4 = 5.
   */
  Frequency(1 << 2);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  PowerLightingFlags(long value) {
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
