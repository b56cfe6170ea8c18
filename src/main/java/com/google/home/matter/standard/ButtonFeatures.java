/*
 * Holds the button feature flags as enum constants, each carrying one distinct bit of a long
 * bitmask. Each constant hands its bit to the ClusterBitmapFlag interface through
 * getValue_s_VKNKU, and the full constant list is built once into entries.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ButtonFeatures implements ClusterBitmapFlag {
  PowerCycle(1 << 0),
  SettingsMenu(1 << 1),
  CustomInstruction(1 << 2),
  DeviceManual(1 << 3),
  ActuateSensor(1 << 4),
  ActuateSensorSeconds(1 << 5),
  ActuateSensorTimes(1 << 6),
  ActuateSensorLightsBlink(1 << 7),
  ResetButton(1 << 8),
  ResetButtonLightsBlink(1 << 9),
  ResetButtonSeconds(1 << 10),
  ResetButtonTimes(1 << 11),
  SetupButton(1 << 12),
  SetupButtonSeconds(1 << 13),
  SetupButtonLightsBlink(1 << 14),
  SetupButtonTimes(1 << 15),
  /**
   * The highest bit is 1 << 16 = 65536; the int shift widens to long safely for shifts up to 30.
   */
  AppDefinedButton(1 << 16);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  ButtonFeatures(long value) {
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
