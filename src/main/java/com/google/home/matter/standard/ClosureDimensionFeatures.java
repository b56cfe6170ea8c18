/*
 * Names eight closure-dimension feature flags as ClusterBitmapFlag values, each holding one fixed
 * long bit that getValue_s_VKNKU returns.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ClosureDimensionFeatures implements ClusterBitmapFlag {
  /**
   * Each value is a distinct power of two from 1 to 128, so Translation with Rotation encodes as
   * 32 | 64 = 96.
   */
  Positioning(1),
  MotionLatching(2),
  Unit(4),
  Limitation(8),
  Speed(16),
  Translation(32),
  Rotation(64),
  Modulation(128);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ClosureDimensionFeatures(long value) {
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
