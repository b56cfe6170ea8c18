/*
 * Names five hue-related color flags as ClusterBitmapFlag values, each holding a single-bit long.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ColorControlHueFeatures implements ClusterBitmapFlag {
  /**
   * The values are the powers of two 1 through 16, so HueAndSaturation with ColorLoop encodes as 1
   * | 4 = 5.
   */
  HueAndSaturation(1),
  EnhancedHue(2),
  ColorLoop(4),
  XY(8),
  ColorTemperature(16);

  /**
   * Built once at class load and handed out unchanged by getEntries.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ColorControlHueFeatures(long value) {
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
