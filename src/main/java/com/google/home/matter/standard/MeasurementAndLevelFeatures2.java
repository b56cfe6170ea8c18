/*
 * Matches MeasurementAndLevelFeatures flag for flag: six single-bit values, so combinations stay
 * distinct; NumericMeasurement plus AverageMeasurement gives 1 | 32 = 33.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MeasurementAndLevelFeatures2 implements ClusterBitmapFlag {
    NumericMeasurement(1),
    LevelIndication(2),
    MediumLevel(4),
    CriticalLevel(8),
    PeakMeasurement(16),
    AverageMeasurement(32);
    private final long value;
    /**
     * Created once from values(), so entries lists the six constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    MeasurementAndLevelFeatures2(long value) {
        this.value = value;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
