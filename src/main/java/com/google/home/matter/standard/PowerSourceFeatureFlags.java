/*
 * Feature flags in which each constant holds one distinct power-of-two bit, so supported features
 * OR into one long mask. For example, Battery plus Rechargeable gives 2 | 4 = 6.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PowerSourceFeatureFlags implements ClusterBitmapFlag {
    Wired(1L),
    Battery(2L),
    Rechargeable(4L),
    Replaceable(8L);

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long bitValue;

    private PowerSourceFeatureFlags(final long bitValue) {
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
