/*
 * Defines four bitmap flags, each one distinct bit, so set flags can be combined by OR;
 * ChannelList plus RecordProgram gives 1 | 8 = 9.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ChannelFeatureFlags implements ClusterBitmapFlag {
    ChannelList(1),
    LineupInfo(2),
    ElectronicGuide(4),
    RecordProgram(8);
    private final long value;
    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    ChannelFeatureFlags(long value) {
        this.value = value;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
