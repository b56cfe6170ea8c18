/*
 * Assigns each suggestion reason one bit, 1 through 128, so several reasons combine in one long:
 * Schedule with Occupancy gives 4 | 8 = 12. getEntries yields the eight members in declaration
 * order, built once from values().
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ThermostatSuggestionReason implements ClusterBitmapFlag {

  DemandResponseEvent(1L),

  OngoingHold(2L),

  Schedule(4L),

  Occupancy(8L),

  VacationMode(16L),

  TimeOfUseCostSavings(32L),

  PreCoolingOrPreHeating(64L),

  ConflictingSuggestions(128L);

  @NotNull
  public static EnumEntries<ThermostatSuggestionReason> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

  private final long value;

  private ThermostatSuggestionReason(long value) {
    this.value = value;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
