/*
 * Names five single-bit type flags with values 1 to 16. Each has its own bit, so they OR into
 * distinct values, for example Lift | PositionAwareLift = 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WindowCoveringTypeFlag implements ClusterBitmapFlag {
    Lift(1),
    Tilt(2),
    PositionAwareLift(4),
    AbsolutePosition(8),
    PositionAwareTilt(16);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WindowCoveringTypeFlag(long value) {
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
