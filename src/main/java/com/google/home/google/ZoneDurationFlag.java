/*
 * Defines two bitmap flags for ClusterBitmapFlag; each carries a distinct bit that
 * getValue_s_VKNKU returns, and getEntries lists them in declaration order.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ZoneDurationFlag implements ClusterBitmapFlag {
    /**
     * The bits 1 and 2 do not overlap, so setting both flags gives 1 | 2 = 3.
     */
    SupportsZones(1L),
    SupportsDuration(2L);

    private static final EnumEntries<ZoneDurationFlag> entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    ZoneDurationFlag(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<ZoneDurationFlag> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
