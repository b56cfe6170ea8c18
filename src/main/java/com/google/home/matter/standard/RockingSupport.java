/*
 * Three rocking-support flags, each a distinct power-of-two bit so they combine in one bitmap;
 * RockLeftRight with RockRound gives 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum RockingSupport implements ClusterBitmapFlag {
    RockLeftRight(1),
    RockUpDown(2),
    RockRound(4);
    
    /**
     * Filled once by the static block in declaration order and shared by every getEntries call.
     */
    private static final EnumEntries<RockingSupport> entries;
    private final long value;

    /**
     * Returns the bit this option sets.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        RockingSupport[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    RockingSupport(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<RockingSupport> getEntries() {
        return entries;
    }
}
