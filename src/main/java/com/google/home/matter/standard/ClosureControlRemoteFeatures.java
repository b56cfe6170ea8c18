/*
 * Names the two remote-latching flags as ClusterBitmapFlag values, each with one fixed long bit.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ClosureControlRemoteFeatures implements ClusterBitmapFlag {
  /**
   * Bits 1 and 2 never overlap, so both flags together encode as 1 | 2 = 3.
   */
  RemoteLatching(1),
  RemoteUnlatching(2);

  /**
   * Built once from values() when the class loads, so getEntries returns the same list on every
   * call.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  private ClosureControlRemoteFeatures(long value) {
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
