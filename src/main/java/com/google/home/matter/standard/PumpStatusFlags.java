/*
 * Pump status flags in which each of the nine constants holds one distinct power-of-two bit from 1
 * to 256, so any set fits in one long mask. For example, Running plus RemoteFlow gives 32 | 128 =
 * 160.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PumpStatusFlags implements ClusterBitmapFlag {
    DeviceFault(1L),
    SupplyFault(2L),
    SpeedLow(4L),
    SpeedHigh(8L),
    LocalOverride(16L),
    Running(32L),
    RemotePressure(64L),
    RemoteFlow(128L),
    RemoteTemperature(256L);

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long bitValue;

    private PumpStatusFlags(final long bitValue) {
        this.bitValue = bitValue;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }
}
