/*
 * Defines the lock operating mode bits as a ClusterBitmapFlag enum. The five constants each take
 * one bit, from 0x1 to 0x10, so a set of modes is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum OperatingModeFlags implements ClusterBitmapFlag {
  /**
   * For example, Normal with Passage gives 0x1 | 0x10 = 0x11, and all five give 0x1F.
   */
  Normal(0x1),
  Vacation(0x2),
  Privacy(0x4),
  NoRemoteLockUnlock(0x8),
  Passage(0x10);

  private final long value;

  private OperatingModeFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<OperatingModeFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<OperatingModeFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
