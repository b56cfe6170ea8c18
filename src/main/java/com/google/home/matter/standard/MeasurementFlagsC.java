/*
 * Bitmap flags in which each constant holds one distinct power-of-two bit, so combined flags OR
 * into one long mask. For example, PeakMeasurement plus AverageMeasurement gives 16 | 32 = 48.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MeasurementFlagsC implements ClusterBitmapFlag {
    NumericMeasurement(1L),
    LevelIndication(2L),
    MediumLevel(4L),
    CriticalLevel(8L),
    PeakMeasurement(16L),
    AverageMeasurement(32L);

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long bitValue;

    private MeasurementFlagsC(final long bitValue) {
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
