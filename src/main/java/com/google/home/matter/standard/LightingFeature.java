/*
 * Enum of single-bit long masks exposed through the ClusterBitmapFlag getter; for example Lighting
 * with OffOnly gives 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Bitmap flags describing on/off behaviour features. */
enum LightingFeature implements ClusterBitmapFlag {
  Lighting(1 << 0),
  DeadFrontBehavior(1 << 1),
  OffOnly(1 << 2);

  /**
   * Built once at class load from values(), so the entries keep declaration order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final long value;

  LightingFeature(long value) {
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
