/*
 * Defines the RFID code event bits as a ClusterBitmapFlag enum. Its three constants use only the
 * bits 0x1, 0x20 and 0x40, and a set of events is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum RfidCodeEventFlags implements ClusterBitmapFlag {
  Unknown(0x1),
  /**
   * RfidCodeAdded with RfidCodeCleared gives 0x20 | 0x40 = 0x60; the bits from 0x2 to 0x10 belong
   * to no constant here.
   */
  RfidCodeAdded(0x20),
  RfidCodeCleared(0x40);

  private final long value;

  private RfidCodeEventFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<RfidCodeEventFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<RfidCodeEventFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
