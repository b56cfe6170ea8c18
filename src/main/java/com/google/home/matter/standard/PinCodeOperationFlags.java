/*
 * Defines PIN code operation bits as a ClusterBitmapFlag enum. Its seven constants each take one
 * bit, from 0x1 to 0x40, so a set of operations is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PinCodeOperationFlags implements ClusterBitmapFlag {
  /**
   * Lock with Unlock gives 0x2 | 0x4 = 0x6; all seven together give 0x7F.
   */
  Unknown(0x1),
  Lock(0x2),
  Unlock(0x4),
  LockInvalidCode(0x8),
  LockInvalidSchedule(0x10),
  UnlockInvalidCode(0x20),
  UnlockInvalidSchedule(0x40);

  private final long value;

  private PinCodeOperationFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<PinCodeOperationFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<PinCodeOperationFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
