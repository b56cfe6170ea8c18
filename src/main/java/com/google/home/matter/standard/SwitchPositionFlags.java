/*
 * Switch positions as bitmap flags: Single, Dual and Tri hold the distinct bits 1, 2 and 4, so any
 * mix fits in one long.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum SwitchPositionFlags implements ClusterBitmapFlag {
    Single(1L),
    Dual(2L),
    Tri(4L);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SwitchPositionFlags> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }

    private final long bitValue;

    SwitchPositionFlags(long bitValue) {
        this.bitValue = bitValue;
    }
}
