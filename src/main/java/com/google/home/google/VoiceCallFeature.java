/*
 * Enumerates the voice call feature flags, five distinct powers of two that OR into one bitmask;
 * MuteMic with Hold gives 8 | 16 = 24.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum VoiceCallFeature implements ClusterBitmapFlag {
    Pickup(1L),
    Hangup(2L),
    Reject(4L),
    MuteMic(8L),
    Hold(16L);

    /**
     * Created once when the class loads; getEntries returns this same list on each call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    VoiceCallFeature(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
