/*
 * Lists the seven network-control feature flags, each a single bit from 1 to 64, so any
 * combination fits in one feature map; getValue_s_VKNKU returns the bit and getEntries the fixed
 * list.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum NetworkControlFeature implements ClusterBitmapFlag {
  /**
   * Each value doubles the last, so any subset ORs to a unique mask, e.g. guest enable plus guest
   * disable gives 4|8=12.
   */
  SupportsEnablingNetworkProfile(1L),
  SupportsDisablingNetworkProfile(2L),
  SupportsEnablingGuestNetwork(4L),
  SupportsDisablingGuestNetwork(8L),
  SupportsGettingGuestNetworkPassword(16L),
  SupportsNetworkDownloadSpeedTest(32L),
  SupportsNetworkUploadSpeedTest(64L);

  private static final EnumEntries<NetworkControlFeature> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  NetworkControlFeature(long j) {
    this.value = j;
  }

  @NotNull
  public static EnumEntries<NetworkControlFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

}
