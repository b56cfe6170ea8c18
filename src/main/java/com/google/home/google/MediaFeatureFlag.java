/*
 * Enumerates media feature flags for a ClusterBitmapFlag bitmap, each holding its own power-of-two
 * value that getValue_s_VKNKU returns and getEntries lists in declaration order.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MediaFeatureFlag implements ClusterBitmapFlag {
    /**
     * Each constant owns a separate bit, so flags OR together without overlap; for example,
     * SupportsVideo with SupportsAppDeepLinks gives 2 | 8 = 10.
     */
    SupportsAudioTracks(1L),
    SupportsVideo(2L),
    SupportSMediaInitiationByDescription(4L),
    SupportsAppDeepLinks(8L);

    private static final EnumEntries<MediaFeatureFlag> entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    MediaFeatureFlag(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MediaFeatureFlag> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
