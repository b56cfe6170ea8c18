/*
 * Pump control flags in which each of the seven constants holds one distinct power-of-two bit, so
 * they OR into one long mask. For example, ConstantPressure plus Automatic gives 1 | 32 = 33, and
 * all seven give 127.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PumpControlFlags implements ClusterBitmapFlag {
    ConstantPressure(1L),
    CompensatedPressure(2L),
    ConstantFlow(4L),
    ConstantSpeed(8L),
    ConstantTemperature(16L),
    Automatic(32L),
    LocalOperation(64L);

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long bitValue;

    private PumpControlFlags(final long bitValue) {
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
