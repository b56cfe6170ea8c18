/*
 * Names each flag of a bitmap by a single bit value, so a set of flags combines by OR into one
 * long. For example, NumericMeasurement with PeakMeasurement gives 1 | 16 = 17. getEntries lists
 * the six members in declaration order, built once from values().
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MeasurementLevelFeature implements ClusterBitmapFlag {

  NumericMeasurement(1L),

  LevelIndication(2L),

  MediumLevel(4L),

  CriticalLevel(8L),

  PeakMeasurement(16L),

  AverageMeasurement(32L);

  @NotNull
  public static EnumEntries<MeasurementLevelFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private MeasurementLevelFeature(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
