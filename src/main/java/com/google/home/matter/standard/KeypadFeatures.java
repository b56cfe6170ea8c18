/*
 * Lists the keypad feature flags, each constant one distinct bit in a long mask, with all
 * constants cached once in entries.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum KeypadFeatures implements ClusterBitmapFlag {
  NavigationKeyCodes(1 << 0),
  LocationKeys(1 << 1),
  /**
   * The bits are 1, 2 and 4, so all three flags together give a mask of 7.
   */
  NumberKeys(1 << 2);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  KeypadFeatures(long value) {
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
