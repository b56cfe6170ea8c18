/*
 * Enum of six one-bit long masks from 1 to 32, returned by the ClusterBitmapFlag getter;
 * NumericMeasurement with PeakMeasurement gives 1 | 16 = 17.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing the supported measurement features. */
enum SensorMeasurementFeature implements ClusterBitmapFlag {
  NumericMeasurement(1 << 0),
  LevelIndication(1 << 1),
  MediumLevel(1 << 2),
  CriticalLevel(1 << 3),
  PeakMeasurement(1 << 4),
  AverageMeasurement(1 << 5);

  /**
   * Computed once from values(), so getEntries keeps declaration order and builds nothing per
   * call.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  SensorMeasurementFeature(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return ENTRIES;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
