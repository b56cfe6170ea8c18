/*
 * Names the two remote-latching flags for closure dimensions as ClusterBitmapFlag values with
 * fixed long bits.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ClosureDimensionRemoteFeatures implements ClusterBitmapFlag {
  /**
   * Bits 1 and 2 never overlap, so both flags together encode as 3.
   */
  RemoteLatching(1),
  RemoteUnlatching(2);

  /**
   * Built once from values() at class load, so getEntries returns the same list on every call.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ClosureDimensionRemoteFeatures(long value) {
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
