/*
 * Names four color-loop update flags as ClusterBitmapFlag values, each holding one fixed long bit.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ColorLoopUpdateFlags implements ClusterBitmapFlag {
  /**
   * The bits 1, 2, 4 and 8 never overlap, so UpdateAction with UpdateTime encodes as 1 | 4 = 5.
   */
  UpdateAction(1),
  UpdateDirection(2),
  UpdateTime(4),
  UpdateStartHue(8);

  /**
   * Built once at class load and handed out unchanged by getEntries.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ColorLoopUpdateFlags(long value) {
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
