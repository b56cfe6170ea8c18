/*
 * Three groupcast feature flags, each a distinct power-of-two bit so they combine in one bitmap;
 * Listener, Sender and PerGroup together give 1 | 2 | 4 = 7.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum GroupcastFeature implements ClusterBitmapFlag {
    Listener(1),
    Sender(2),
    PerGroup(4);
    
    /**
     * Built once by the static block in declaration order; getEntries always returns this same
     * list.
     */
    private static final EnumEntries<GroupcastFeature> entries;
    private final long value;

    /**
     * Returns the bit this feature occupies.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        GroupcastFeature[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    GroupcastFeature(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<GroupcastFeature> getEntries() {
        return entries;
    }
}
