/*
 * Enumerates the air quality feature flags as bitmask bits. Each constant carries a distinct power
 * of two, so several can be OR-ed into one long: IndoorFair with OutdoorFair gives 1 | 16 = 17.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum AirQualityFeature implements ClusterBitmapFlag {
    IndoorFair(1L),
    IndoorModerate(2L),
    IndoorVeryPoor(4L),
    IndoorExtremelyPoor(8L),
    OutdoorFair(16L),
    OutdoorModerate(32L),
    OutdoorVeryPoor(64L),
    OutdoorExtremelyPoor(128L),
    Numeric(256L),
    IndoorNumeric(512L),
    OutdoorNumeric(1024L);

    /**
     * Built once when the class loads, and the same list is handed back by every getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    AirQualityFeature(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
