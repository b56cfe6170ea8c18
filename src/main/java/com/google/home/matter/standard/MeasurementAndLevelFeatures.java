/*
 * Defines six bitmap flags with values 1 through 32, each a single distinct bit, so any set of
 * them ORs into a unique mask; MediumLevel plus CriticalLevel gives 4 | 8 = 12.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MeasurementAndLevelFeatures implements ClusterBitmapFlag {
    NumericMeasurement(1),
    LevelIndication(2),
    MediumLevel(4),
    CriticalLevel(8),
    PeakMeasurement(16),
    AverageMeasurement(32);
    private final long value;
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    MeasurementAndLevelFeatures(long value) {
        this.value = value;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
