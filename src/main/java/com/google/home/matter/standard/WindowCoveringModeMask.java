/*
 * Unlike the single-bit flag types, each constant here covers two adjacent bits: 3 covers bits 0
 * to 1, 12 covers bits 2 to 3, and 48 covers bits 4 to 5. ANDing a bitmap with one extracts that
 * field: 6 & Lift = 4.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WindowCoveringModeMask implements ClusterBitmapFlag {
    Global(3),
    Lift(12),
    Tilt(48);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WindowCoveringModeMask(long value) {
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
