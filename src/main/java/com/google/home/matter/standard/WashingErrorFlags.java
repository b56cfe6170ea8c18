/*
 * Washing error conditions as bitmap flags, one distinct bit per constant from 1 up to 32, so
 * several errors can be held together in one long.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WashingErrorFlags implements ClusterBitmapFlag {
    InflowError(1L),
    DrainError(2L),
    DoorError(4L),
    TempTooLow(8L),
    TempTooHigh(16L),
    WaterLevelError(32L);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WashingErrorFlags> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }

    private final long bitValue;

    WashingErrorFlags(long bitValue) {
        this.bitValue = bitValue;
    }
}
