/*
 * Lists the seven weekdays as single-bit flags for a cluster bitmap. Sunday is bit 0 and Saturday
 * is bit 6, so a set of days is the OR of their values.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * No two constants share a bit, so a combined mask decodes back to exactly one set of days, for
 * example Monday and Friday give 2 | 32 = 34.
 */
enum DayOfWeekBitmap
implements ClusterBitmapFlag {
    Sunday(1L),
    Monday(2L),
    Tuesday(4L),
    Wednesday(8L),
    Thursday(16L),
    Friday(32L),
    Saturday(64L);
    
    private static final EnumEntries entries;
    private final long bitmask;

    static {
        DayOfWeekBitmap[] constants = DayOfWeekBitmap.values();
        // Built once when the class loads, so getEntries always returns the same list, with the
        // constants in declaration order from Sunday to Saturday.
        entries = EnumEntriesKt.enumEntries(constants);
    }

    private DayOfWeekBitmap(long bitmask) {
        this.bitmask = bitmask;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.bitmask;
    }
}
