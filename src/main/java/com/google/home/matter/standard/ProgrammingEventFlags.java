/*
 * Defines the programming event bits as a ClusterBitmapFlag enum. Its five constants use the
 * separate bits 0x1 to 0x10, so a set of events is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ProgrammingEventFlags implements ClusterBitmapFlag {
  Unknown(0x1),
  ProgrammingPinChanged(0x2),
  /**
   * For example, PinAdded with PinCleared gives 0x4 | 0x8 = 0xC.
   */
  PinAdded(0x4),
  PinCleared(0x8),
  PinChanged(0x10);

  private final long value;

  private ProgrammingEventFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<ProgrammingEventFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<ProgrammingEventFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
