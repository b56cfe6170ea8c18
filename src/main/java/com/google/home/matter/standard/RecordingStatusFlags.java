/*
 * Defines three recording-status bitmap flags, each a distinct single bit, so combinations OR into
 * unique masks; Scheduled plus Recorded gives 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum RecordingStatusFlags implements ClusterBitmapFlag {
    Scheduled(1),
    RecordSeries(2),
    Recorded(4);
    private final long value;
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    RecordingStatusFlags(long value) {
        this.value = value;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
