/*
 * Gives the packet, error, MLE and MAC count features the bits 1, 2, 4 and 8, so a feature mask
 * fits in four bits; enabling every feature yields 15.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThreadNetworkCountFeature implements ClusterBitmapFlag {

  PacketCounts(1L),

  ErrorCounts(2L),

  MleCounts(4L),

  MacCounts(8L);

  @NotNull
  public static EnumEntries<ThreadNetworkCountFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThreadNetworkCountFeature(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
