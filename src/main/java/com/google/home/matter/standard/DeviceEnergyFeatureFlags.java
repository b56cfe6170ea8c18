/*
 * Device energy features as bitmap flags: each constant holds a distinct power of two, so any set
 * of features fits in one long, and getEntries lists the constants in declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum DeviceEnergyFeatureFlags implements ClusterBitmapFlag {
    PowerAdjustment(1L),
    PowerForecastReporting(2L),
    StateForecastReporting(4L),
    StartTimeAdjustment(8L),
    Pausable(16L),
    ForecastAdjustment(32L),
    ConstraintBasedAdjustment(64L);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DeviceEnergyFeatureFlags> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }

    private final long bitValue;

    DeviceEnergyFeatureFlags(long bitValue) {
        this.bitValue = bitValue;
    }
}
