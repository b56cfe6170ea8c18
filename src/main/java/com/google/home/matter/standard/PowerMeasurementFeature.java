/*
 * Power measurement feature bits, doubling from 1 to 16 so that each occupies its own bit. For
 * example, AlternatingCurrent with Harmonics gives the mask 2 | 8 = 10.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PowerMeasurementFeature implements ClusterBitmapFlag {
    DirectCurrent(1),
    AlternatingCurrent(2),
    PolyphasePower(4),
    Harmonics(8),
    PowerQuality(16);

    /**
     * Built once at class load from values(), preserving declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    PowerMeasurementFeature(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return value;
    }
}
