/*
 * Defines four single-bit bitmap flags: MaskVal1 to MaskVal3 are bits 0 to 2 (1, 2, 4), and
 * MaskVal4 is bit 62 (4611686018427387904). That value needs the long field and the L suffix
 * because it is past int range, yet it stays positive.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MaskFlags62Bit implements ClusterBitmapFlag {
  MaskVal1(1),
  MaskVal2(2),
  MaskVal3(4),
  MaskVal4(4611686018427387904L);

  private static final EnumEntries<MaskFlags62Bit> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MaskFlags62Bit(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<MaskFlags62Bit> getEntries() {
    return entries;
  }
}
