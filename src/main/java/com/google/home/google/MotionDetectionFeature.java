/*
 * Lists the two motion-detection feature flags as separate bits, 1 and 2, so a feature map can
 * carry either or both; getValue_s_VKNKU yields the bit.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MotionDetectionFeature implements ClusterBitmapFlag {
  SupportsMotionDetectionTimestampSeconds(1L),
  SupportsMotionDetectionEventInProgress(2L);

  /**
   * Built once from values() when the enum loads, so its order matches the declaration order.
   */
  private static final EnumEntries<MotionDetectionFeature> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MotionDetectionFeature(long j) {
    this.value = j;
  }

  @NotNull
  public static EnumEntries<MotionDetectionFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

}
