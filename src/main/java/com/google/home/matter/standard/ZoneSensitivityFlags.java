/*
 * Feature flags in which each constant holds one distinct power-of-two bit, so they OR into a long
 * mask. PerZoneSensitivity plus Metadata gives 1 | 2 = 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ZoneSensitivityFlags implements ClusterBitmapFlag {
    PerZoneSensitivity(1L),
    Metadata(2L);

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long bitValue;

    private ZoneSensitivityFlags(final long bitValue) {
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
