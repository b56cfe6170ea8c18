/*
 * Defines three single-bit bitmap flags, ValueA, ValueB and ValueC, at bits 0 to 2 (1, 2, 4), so
 * all three together give 7. getEntries returns them in declaration order from a list built once
 * when the class loads.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ValueFlags implements ClusterBitmapFlag {
  ValueA(1),
  ValueB(2),
  ValueC(4);

  private static final EnumEntries<ValueFlags> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  ValueFlags(long value) {
    this.value = value;
  }

  @Override // com.google.home.matter.serialization.ClusterBitmapFlag
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  @NotNull
  public static EnumEntries<ValueFlags> getEntries() {
    return entries;
  }
}
