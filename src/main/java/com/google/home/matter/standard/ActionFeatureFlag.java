/*
 * Names the single-bit flags of a feature bitmap. Each constant holds one power of two from 1 to
 * 2048, so any set of them combines by OR into a distinct value: StartAction | StopAction = 4 | 16
 * = 20.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ActionFeatureFlag implements ClusterBitmapFlag {
    InstantAction(1),
    InstantActionWithTransition(2),
    StartAction(4),
    StartActionWithDuration(8),
    StopAction(16),
    PauseAction(32),
    PauseActionWithDuration(64),
    ResumeAction(128),
    EnableAction(256),
    EnableActionWithDuration(512),
    DisableAction(1024),
    DisableActionWithDuration(2048);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    ActionFeatureFlag(long value) {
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
