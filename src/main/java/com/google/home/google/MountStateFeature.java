/*
 * Lists the two mount-state feature flags as separate bits, 1 and 2, so a feature map can carry
 * either or both; getValue_s_VKNKU yields the bit.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MountStateFeature implements ClusterBitmapFlag {
  MountStateChangeEventSupported(1L),
  DeviceMovedEventSupported(2L);

  /**
   * Built once from values() when the enum loads; order follows declaration order.
   */
  private static final EnumEntries<MountStateFeature> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MountStateFeature(long j) {
    this.value = j;
  }

  @NotNull
  public static EnumEntries<MountStateFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

}
