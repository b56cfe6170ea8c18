/*
 * Two commissioning bitmap flags, each holding a distinct power-of-two bit, so both fit in one
 * bitmap: TermsAndConditions with NetworkRecovery gives 1 | 2 = 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum CommissioningFlags implements ClusterBitmapFlag {
    TermsAndConditions(1),
    NetworkRecovery(2);
    
    /**
     * Filled once by the static block from values(), so it keeps declaration order, and every
     * getEntries call returns this same list.
     */
    private static final EnumEntries<CommissioningFlags> entries;
    private final long value;

    /**
     * Returns the bit this flag sets in a bitmap.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        CommissioningFlags[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    CommissioningFlags(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<CommissioningFlags> getEntries() {
        return entries;
    }
}
