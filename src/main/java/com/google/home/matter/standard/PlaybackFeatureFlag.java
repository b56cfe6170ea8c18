/*
 * Lists five playback features as single-bit cluster bitmap flags, from ContentSearch at 1 through
 * AudioTracks at 16, so a supported-feature set is the OR of its members.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Every value is a distinct power of two below 32, so all five together make 31, and a mask such
 * as UrlPlayback with TextTracks, 2 | 8 = 10, decodes back to exactly those two.
 */
enum PlaybackFeatureFlag
implements ClusterBitmapFlag {
    ContentSearch(1L),
    UrlPlayback(2L),
    AdvancedSeek(4L),
    TextTracks(8L),
    AudioTracks(16L);
    
    private static final EnumEntries entries;
    private final long bitmask;

    static {
        PlaybackFeatureFlag[] constants = PlaybackFeatureFlag.values();
        // Computed once when the class loads and returned by every getEntries call, in declaration
        // order.
        entries = EnumEntriesKt.enumEntries(constants);
    }

    private PlaybackFeatureFlag(long bitmask) {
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
