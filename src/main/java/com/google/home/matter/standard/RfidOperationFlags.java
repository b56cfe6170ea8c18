/*
 * Defines the RFID operation bits as a ClusterBitmapFlag enum. Its seven constants each take one
 * bit, from 0x1 to 0x40, so a set of operations is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum RfidOperationFlags implements ClusterBitmapFlag {
  Unknown(0x1),
  Lock(0x2),
  Unlock(0x4),
  /**
   * LockInvalidRfid with UnlockInvalidRfid gives 0x8 | 0x20 = 0x28.
   */
  LockInvalidRfid(0x8),
  LockInvalidSchedule(0x10),
  UnlockInvalidRfid(0x20),
  UnlockInvalidSchedule(0x40);

  private final long value;

  private RfidOperationFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<RfidOperationFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<RfidOperationFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
