/*
 * Defines three temperature control flags with values 1, 2 and 4, combined by OR into one bitmap:
 * TemperatureNumber with TemperatureStep gives 5, and all three give 7.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Temperature control flags, each a single bit of the bitmap value. */
enum TemperatureControlFeature implements ClusterBitmapFlag {
  TemperatureNumber(1L),
  TemperatureLevel(2L),
  TemperatureStep(4L);

  /**
   * Built once from values(), so entries keep declaration order, from 1 up to 4.
   */
  private static final EnumEntries<TemperatureControlFeature> entries =
      EnumEntriesKt.enumEntries(values());
  private final long value;

  @NotNull
  public static EnumEntries<TemperatureControlFeature> getEntries() {
    return entries;
  }

  TemperatureControlFeature(long value) {
    this.value = value;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
