/*
 * Defines five operating alarm flags, each a distinct power of two, so several alarms fit in one
 * bitmap value: CompressorFail with FanFail gives 1 | 16 = 17.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum OperatingAlarmFlag implements ClusterBitmapFlag {
  CompressorFail(1L),
  RoomSensorFail(2L),
  OutdoorSensorFail(4L),
  CoilSensorFail(8L),
  FanFail(16L);

  /**
   * Built once from values(), so entries keep declaration order, from 1 up to 16.
   */
  private static final EnumEntries<OperatingAlarmFlag> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  OperatingAlarmFlag(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries<OperatingAlarmFlag> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
