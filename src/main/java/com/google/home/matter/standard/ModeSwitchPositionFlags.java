/*
 * Switch position counts as bitmap flags, where Single, Dual and Tri hold bits 1, 2 and 4, and
 * getEntries lists them in that order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ModeSwitchPositionFlags implements ClusterBitmapFlag {
    Single(1L),
    Dual(2L),
    Tri(4L);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ModeSwitchPositionFlags> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }

    private final long bitValue;

    ModeSwitchPositionFlags(long bitValue) {
        this.bitValue = bitValue;
    }
}
