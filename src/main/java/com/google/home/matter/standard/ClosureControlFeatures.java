/*
 * Names nine closure-control feature flags, each holding one fixed long that getValue_s_VKNKU
 * hands to the ClusterBitmapFlag contract.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ClosureControlFeatures implements ClusterBitmapFlag {
  /**
   * The values are distinct powers of two from 1 to 256, so any set of flags ORs into one long
   * without overlap: Positioning with Speed gives 1 | 8 = 9.
   */
  Positioning(1),
  MotionLatching(2),
  Instantaneous(4),
  Speed(8),
  Ventilation(16),
  Pedestrian(32),
  Calibration(64),
  Protection(128),
  ManuallyOperable(256);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ClosureControlFeatures(long value) {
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
