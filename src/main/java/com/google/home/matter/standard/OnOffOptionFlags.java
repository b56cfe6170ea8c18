/*
 * Lists the on/off option flags as single distinct bits of a long mask, with the constant list
 * built once into entries.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum OnOffOptionFlags implements ClusterBitmapFlag {
  ExecuteIfOff(1 << 0),
  /**
   * With ExecuteIfOff as 1 and CoupleColorTempToLevel as 2, setting both yields a mask of 3.
   */
  CoupleColorTempToLevel(1 << 1);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  OnOffOptionFlags(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
