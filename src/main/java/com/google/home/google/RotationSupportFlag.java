/*
 * Three rotation-support bitmap flags holding 1, 2 and 4, one bit each, so a device supporting
 * degrees and continuous rotation reports 1 | 4 = 5; getEntries lists them in declaration order.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum RotationSupportFlag implements ClusterBitmapFlag {

  SupportsDegreesRotation(1L),

  SupportsPercentRotation(2L),

  SupportsContinuousRotation(4L);

  private static final EnumEntries entries;
  private final long value;

  RotationSupportFlag(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  static {
    entries = EnumEntriesKt.enumEntries(values());
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }
}
