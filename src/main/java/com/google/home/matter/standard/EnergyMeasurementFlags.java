/*
 * Defines energy measurement feature bits as a ClusterBitmapFlag enum. Each constant holds one
 * distinct power of two, from 0x1 to 0x20, so a feature set is the OR of its members.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum EnergyMeasurementFlags implements ClusterBitmapFlag {
  /**
   * For example, ImportedEnergy with CumulativeEnergy gives 0x1 | 0x4 = 0x5, and all six together
   * give 0x3F.
   */
  ImportedEnergy(0x1),
  ExportedEnergy(0x2),
  CumulativeEnergy(0x4),
  PeriodicEnergy(0x8),
  ApparentEnergy(0x10),
  ReactiveEnergy(0x20);

  private final long value;

  private EnergyMeasurementFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<EnergyMeasurementFlags> getEntries() {
    return entries;
  }

  /**
   * Built during class initialization after the constants, in declaration order.
   */
  private static final EnumEntries<EnergyMeasurementFlags> entries = EnumEntriesKt.enumEntries(values());
}
