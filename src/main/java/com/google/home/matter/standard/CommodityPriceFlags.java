/*
 * Names two commodity-price flags as ClusterBitmapFlag values, each holding one fixed long bit.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum CommodityPriceFlags implements ClusterBitmapFlag {
  /**
   * Bits 1 and 2 never overlap, so Description with Components encodes as 3.
   */
  Description(1),
  Components(2);

  /**
   * Built once at class load and returned unchanged by getEntries.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private CommodityPriceFlags(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }
}
