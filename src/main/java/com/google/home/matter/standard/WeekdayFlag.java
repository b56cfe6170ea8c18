/*
 * One bit per day, from Sunday at 1 to Saturday at 64, so days can be combined into one mask.
 * Monday through Friday give 2+4+8+16+32 = 62, and all seven days give 127.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WeekdayFlag implements ClusterBitmapFlag {
    Sunday(1),
    Monday(2),
    Tuesday(4),
    Wednesday(8),
    Thursday(16),
    Friday(32),
    Saturday(64);

    /**
     * Built once from values() when the enum loads, in declaration order starting at Sunday.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WeekdayFlag(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return value;
    }
}
