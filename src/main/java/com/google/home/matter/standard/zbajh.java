/*
 * Defines three bitmap flags whose raw values 1, 2 and 4 each take a separate single bit. zba
 * returns the cached entry list, and getValue_s_VKNKU returns a flag's bit.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum zbajh implements ClusterBitmapFlag {

    PowerAsNumber(1L),

    PowerInWatts(2L),

    PowerNumberLimits(4L);

    /**
     * Built once from values(), so every zba call returns this same list.
     */
    private static final EnumEntries zbf = EnumEntriesKt.enumEntries(values());

    /**
     * Raw bit value associated with this flag.
     */
    private final long zbd;

    zbajh(long bitValue) {
        this.zbd = bitValue;
    }

    @NotNull
    public static EnumEntries zba() {
        return zbf;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return zbd;
    }
}
