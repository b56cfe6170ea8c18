/*
 * Two wind-support flags with distinct power-of-two bits, so both fit in one bitmap: SleepWind
 * with NaturalWind gives 1 | 2 = 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WindSupport implements ClusterBitmapFlag {
    SleepWind(1),
    NaturalWind(2);
    
    /**
     * Built once by the static block from values(), in declaration order; getEntries always
     * returns this list.
     */
    private static final EnumEntries<WindSupport> entries;
    private final long value;

    /**
     * Returns the bit this option occupies.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        WindSupport[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    WindSupport(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<WindSupport> getEntries() {
        return entries;
    }
}
