/*
 * Six measurement feature flags, each a distinct power-of-two bit; NumericMeasurement with
 * PeakMeasurement gives 1 | 16 = 17, and all six give 63.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MeasurementFeature implements ClusterBitmapFlag {
    NumericMeasurement(1),
    LevelIndication(2),
    MediumLevel(4),
    CriticalLevel(8),
    PeakMeasurement(16),
    AverageMeasurement(32);
    
    /**
     * Built once from values() by the static block, so it lists the flags in declaration order,
     * and getEntries returns this same list every time.
     */
    private static final EnumEntries<MeasurementFeature> entries;
    private final long value;

    /**
     * Returns the bit this feature sets.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        MeasurementFeature[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    MeasurementFeature(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<MeasurementFeature> getEntries() {
        return entries;
    }
}
