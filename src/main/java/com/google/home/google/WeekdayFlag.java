/*
 * Defines one bitmap flag per weekday for ClusterBitmapFlag; getValue_s_VKNKU returns each day's
 * own bit, and getEntries lists the days from Sunday to Saturday.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WeekdayFlag implements ClusterBitmapFlag {
    /**
     * Sunday through Saturday take bits 1 to 64, one per day, so Monday to Friday together give 2
     * + 4 + 8 + 16 + 32 = 62.
     */
    Sunday(1L),
    Monday(2L),
    Tuesday(4L),
    Wednesday(8L),
    Thursday(16L),
    Friday(32L),
    Saturday(64L);

    private static final EnumEntries<WeekdayFlag> entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WeekdayFlag(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<WeekdayFlag> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
