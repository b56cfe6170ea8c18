/*
 * Network counter feature bits, each a single bit of a long mask. PacketCounts is 1 and
 * ErrorCounts is 2, so a mask with both is 1 | 2 = 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum NetworkCounterFeature implements ClusterBitmapFlag {
    PacketCounts(1),
    ErrorCounts(2);

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    NetworkCounterFeature(long value) {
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
