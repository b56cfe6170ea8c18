/*
 * Defines four bitmap flags, each a single bit: MaskVal1 to MaskVal3 are bits 0 to 2 (1, 2, 4),
 * and MaskVal4 is bit 30 (1073741824), which still fits a signed 32-bit int. getEntries keeps
 * declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MaskFlags30Bit implements ClusterBitmapFlag {
  MaskVal1(1),
  MaskVal2(2),
  MaskVal3(4),
  MaskVal4(1073741824);

  private static final EnumEntries<MaskFlags30Bit> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MaskFlags30Bit(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<MaskFlags30Bit> getEntries() {
    return entries;
  }
}
