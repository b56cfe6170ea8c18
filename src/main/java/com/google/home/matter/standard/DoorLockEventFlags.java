/*
 * Door lock event kinds as bitmap flags, with one distinct bit per constant from 1 up to 128, so
 * all eight fit in the low byte of a long.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum DoorLockEventFlags implements ClusterBitmapFlag {
    Unknown(1L),
    Lock(2L),
    Unlock(4L),
    LockInvalidPin(8L),
    LockInvalidSchedule(16L),
    UnlockInvalidCode(32L),
    UnlockInvalidSchedule(64L),
    NonAccessUserOpEvent(128L);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DoorLockEventFlags> getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }

    private final long bitValue;

    DoorLockEventFlags(long bitValue) {
        this.bitValue = bitValue;
    }
}
