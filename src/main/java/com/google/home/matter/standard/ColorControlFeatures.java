/*
 * Names five color-control feature flags as ClusterBitmapFlag values, each holding a single-bit
 * long.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ColorControlFeatures implements ClusterBitmapFlag {
  /**
   * Bits 1 through 16 never overlap, so XY with ColorTemperature encodes as 8 | 16 = 24.
   */
  HueSaturation(1),
  EnhancedHue(2),
  ColorLoop(4),
  XY(8),
  ColorTemperature(16);

  /**
   * Built once at class load and handed out unchanged by getEntries.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ColorControlFeatures(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }
}
