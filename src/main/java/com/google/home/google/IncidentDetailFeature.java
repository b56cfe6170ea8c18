/*
 * Names the two incident-detail feature flags, each a distinct bit (1 and 2) so one feature map
 * can hold both; getValue_s_VKNKU returns that bit and getEntries the constant list.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum IncidentDetailFeature implements ClusterBitmapFlag {
  Warning(1L),
  Condition(2L);

  private static final EnumEntries<IncidentDetailFeature> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  IncidentDetailFeature(long j) {
    this.value = j;
  }

  @NotNull
  public static EnumEntries<IncidentDetailFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

}
