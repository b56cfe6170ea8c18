/*
 * Defines four single-bit bitmap flags: MaskVal1 to MaskVal3 are bits 0 to 2 (1, 2, 4), and
 * MaskVal4 is bit 14 (16384), so all four fit within the low 16 bits. getEntries returns them in
 * declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MaskFlagsLow implements ClusterBitmapFlag {
  MaskVal1(1),
  MaskVal2(2),
  MaskVal3(4),
  MaskVal4(16384);

  private static final EnumEntries<MaskFlagsLow> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MaskFlagsLow(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<MaskFlagsLow> getEntries() {
    return entries;
  }
}
