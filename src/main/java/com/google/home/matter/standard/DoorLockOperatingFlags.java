/*
 * Door lock operating settings as bitmap flags; each constant owns one bit, and no constant here
 * uses 8 or 16, so the bits run 1, 2, 4, 32, 64 and 128.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum DoorLockOperatingFlags implements ClusterBitmapFlag {
    EnableLocalProgrammingEnabled(1L),
    KeypadInterfaceDefaultAccessEnabled(2L),
    RemoteInterfaceDefaultAccessIsEnabled(4L),
    SoundEnabled(32L),
    AutoRelockTimeSet(64L),
    LedSettingsSet(128L);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DoorLockOperatingFlags> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }

    private final long bitValue;

    DoorLockOperatingFlags(long bitValue) {
        this.bitValue = bitValue;
    }
}
