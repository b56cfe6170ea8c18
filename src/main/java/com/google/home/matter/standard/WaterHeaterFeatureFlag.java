/*
 * Lists the water heater feature bits as enum constants with one distinct bit each, so a feature
 * set is their bitwise OR: EnergyManagement plus TankPercent gives 1|2 = 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WaterHeaterFeatureFlag implements ClusterBitmapFlag {
  EnergyManagement(1),
  TankPercent(2);

  private static final EnumEntries entries;
  private final long value;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private WaterHeaterFeatureFlag(long j) {
    this.value = j;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  static {
    // entries keeps declaration order.
    entries = EnumEntriesKt.enumEntries(values());
  }
}
