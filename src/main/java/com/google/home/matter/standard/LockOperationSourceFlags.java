/*
 * Defines the lock operation source bits as a ClusterBitmapFlag enum. Its eleven constants each
 * take one bit, from 0x1 up to 0x400, so a set of sources is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum LockOperationSourceFlags implements ClusterBitmapFlag {
  /**
   * With every bit set the mask is 0x7FF; KeyLock with KeyUnlock gives 0x10 | 0x20 = 0x30.
   */
  Unknown(0x1),
  ThumbturnLock(0x2),
  ThumbturnUnlock(0x4),
  OneTouchLock(0x8),
  KeyLock(0x10),
  KeyUnlock(0x20),
  AutoLock(0x40),
  ScheduleLock(0x80),
  ScheduleUnlock(0x100),
  ManualLock(0x200),
  ManualUnlock(0x400);

  private final long value;

  private LockOperationSourceFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<LockOperationSourceFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<LockOperationSourceFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
