/*
 * Defines the user code event bits as a ClusterBitmapFlag enum. Its seven bits, from 0x1 to 0x40,
 * match the values in ProgrammingEventFlags for 0x1 to 0x10 and those in RfidCodeEventFlags for
 * 0x1, 0x20 and 0x40.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum UserCodeEventFlags implements ClusterBitmapFlag {
  Unknown(0x1),
  ProgrammingPinChanged(0x2),
  PinAdded(0x4),
  PinCleared(0x8),
  PinChanged(0x10),
  /**
   * A mask combining PinAdded and RfidCodeAdded is 0x4 | 0x20 = 0x24.
   */
  RfidCodeAdded(0x20),
  RfidCodeCleared(0x40);

  private final long value;

  private UserCodeEventFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<UserCodeEventFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<UserCodeEventFlags> entries = EnumEntriesKt.enumEntries(values());
}
