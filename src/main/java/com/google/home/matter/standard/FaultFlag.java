/*
 * Declares the fault bits as enum constants, each carrying one power-of-two value so flags combine
 * with bitwise OR; for example GeneralFault with Leaking gives 1|4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum FaultFlag implements ClusterBitmapFlag {
  GeneralFault(1),
  Blocked(2),
  Leaking(4),
  NotConnected(8),
  ShortCircuit(16),
  CurrentExceeded(32);

  private static final EnumEntries entries;
  private final long value;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private FaultFlag(long j) {
    this.value = j;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  static {
    // entries wraps values() once, in declaration order.
    entries = EnumEntriesKt.enumEntries(values());
  }
}
