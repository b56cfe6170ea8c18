/*
 * Enum of six one-bit long masks from 1 to 32, returned by the ClusterBitmapFlag getter;
 * WPA2Personal with WPA3Personal gives 8 | 16 = 24.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing Wi-Fi security types. */
enum WiFiSecurityType implements ClusterBitmapFlag {
  Unencrypted(1 << 0),
  WEP(1 << 1),
  WPAPersonal(1 << 2),
  WPA2Personal(1 << 3),
  WPA3Personal(1 << 4),
  WPA3MatterPDC(1 << 5);

  /**
   * Computed once from values(), so every getEntries call returns the same list in declaration
   * order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  WiFiSecurityType(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return ENTRIES;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
