/*
 * Names the two bits of a cluster bitmap: Warning is 1 and Condition is 2. Because the bits are
 * distinct, a bitmap of 3 holds both. getEntries returns the list built once from values(), in
 * declaration order.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WarningConditionFlags implements ClusterBitmapFlag {
  Warning(1L),

  Condition(2L);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final long value;

  WarningConditionFlags(long value) {
    this.value = value;
  }

  @Override public final long getValue_s_VKNKU() {
    return value;
  }

  @NotNull public static EnumEntries getEntries() {
    return entries;
  }
}
