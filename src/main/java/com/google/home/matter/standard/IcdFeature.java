/*
 * Four ICD feature flags, each a distinct power-of-two bit; CheckInProtocolSupport with
 * LongIdleTimeSupport gives 1 | 4 = 5, and all four give 15.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum IcdFeature implements ClusterBitmapFlag {
    CheckInProtocolSupport(1),
    UserActiveModeTrigger(2),
    LongIdleTimeSupport(4),
    DynamicSitLitSupport(8);
    
    /**
     * Built once by the static block in declaration order and returned unchanged by each
     * getEntries call.
     */
    private static final EnumEntries<IcdFeature> entries;
    private final long value;

    /**
     * Returns the bit this feature sets in a bitmap.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        IcdFeature[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    IcdFeature(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<IcdFeature> getEntries() {
        return entries;
    }
}
