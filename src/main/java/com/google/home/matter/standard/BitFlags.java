/*
 * Defines a two-member bitmap flag set where each member holds a single bit: FirstBit is 1 and
 * SecondBit is 2, so setting both gives 3. getEntries lists them in declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum BitFlags implements ClusterBitmapFlag {
  FirstBit(1),
  SecondBit(2);

  private static final EnumEntries<BitFlags> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  BitFlags(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<BitFlags> getEntries() {
    return entries;
  }
}
