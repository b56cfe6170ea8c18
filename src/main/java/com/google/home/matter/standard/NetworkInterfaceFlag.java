/*
 * Enum of four one-bit long masks, 1, 2, 4 and 8, returned by the ClusterBitmapFlag getter; Wi-Fi
 * plus Ethernet combine to 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing the supported network interfaces and credentials. */
enum NetworkInterfaceFlag implements ClusterBitmapFlag {
  WiFiNetworkInterface(1 << 0),
  ThreadNetworkInterface(1 << 1),
  EthernetNetworkInterface(1 << 2),
  PerDeviceCredentials(1 << 3);

  /**
   * Computed once from values() in declaration order and shared by every getEntries call.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  NetworkInterfaceFlag(long value) {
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
