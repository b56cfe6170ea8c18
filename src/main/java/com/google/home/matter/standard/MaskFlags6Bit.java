/*
 * Defines four single-bit bitmap flags: MaskVal1 to MaskVal3 are bits 0 to 2 (1, 2, 4), and
 * MaskVal4 is bit 6 (64), so bits 3 to 5 have no member here. getEntries returns them in
 * declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MaskFlags6Bit implements ClusterBitmapFlag {
  MaskVal1(1),
  MaskVal2(2),
  MaskVal3(4),
  MaskVal4(64);

  private static final EnumEntries<MaskFlags6Bit> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MaskFlags6Bit(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<MaskFlags6Bit> getEntries() {
    return entries;
  }
}
