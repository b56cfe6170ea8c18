/*
 * Six fan-control feature flags, each a distinct power-of-two bit so any mix fits in one bitmap;
 * MultiSpeed, Rocking and Step together give 1 | 4 | 16 = 21.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum FanControlFeature implements ClusterBitmapFlag {
    MultiSpeed(1),
    Auto(2),
    Rocking(4),
    Wind(8),
    Step(16),
    AirflowDirection(32);
    
    /**
     * Built once by the static block in declaration order and returned as the same list by every
     * getEntries call.
     */
    private static final EnumEntries<FanControlFeature> entries;
    private final long value;

    /**
     * Returns the single bit this feature sets.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        FanControlFeature[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    FanControlFeature(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<FanControlFeature> getEntries() {
        return entries;
    }
}
