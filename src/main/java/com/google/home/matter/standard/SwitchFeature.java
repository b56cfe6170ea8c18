/*
 * Defines six switch feature flags as shifted single bits, so any set combines into one value by
 * OR: LatchingSwitch with ActionSwitch gives 1 | 32 = 33.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Switch capability flags, each a single bit of the bitmap value. */
enum SwitchFeature implements ClusterBitmapFlag {
    LatchingSwitch(1L<<0),
    MomentarySwitch(1L<<1),
    MomentarySwitchRelease(1L<<2),
    MomentarySwitchLongPress(1L<<3),
    MomentarySwitchMultiPress(1L<<4),
    /**
     * The highest bit used is 1L<<5 = 32, so a set holding all six flags is 63.
     */
    ActionSwitch(1L<<5);

    private final long value;

    @NotNull
    public static EnumEntries<SwitchFeature> getEntries() {
        return entries;
    }

    /**
     * Though written after getEntries, this field is set during class initialization right after
     * the constants exist, so values() is complete when it runs.
     */
    private static final EnumEntries<SwitchFeature> entries = EnumEntriesKt.enumEntries(values());

    SwitchFeature(long value) {
        this.value = value;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return value;
    }
}
