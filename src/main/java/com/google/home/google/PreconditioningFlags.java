/*
 * Names the bits of a cluster bitmap. Each constant holds one distinct power-of-two value, so
 * flags combine without overlap: a bitmap of 5 holds SafetyOverride (1) and
 * PreconditioningEnergyProgram (4). getEntries returns the cached list in declaration order.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PreconditioningFlags implements ClusterBitmapFlag {
  SafetyOverride(1L),

  PreconditioningSchedule(2L),

  PreconditioningEnergyProgram(4L);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final long value;

  PreconditioningFlags(long value) {
    this.value = value;
  }

  @Override public final long getValue_s_VKNKU() {
    return value;
  }

  @NotNull public static EnumEntries getEntries() {
    return entries;
  }
}
