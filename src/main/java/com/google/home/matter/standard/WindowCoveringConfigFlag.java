/*
 * Names the single-bit flags of a configuration bitmap. The values run 1 through 64 as successive
 * powers of two, so the flags OR together distinctly: Operational | LiftPositionAware = 1 | 8 = 9.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WindowCoveringConfigFlag implements ClusterBitmapFlag {
    Operational(1),
    OnlineReserved(2),
    LiftMovementReversed(4),
    LiftPositionAware(8),
    TiltPositionAware(16),
    LiftEncoderControlled(32),
    TiltEncoderControlled(64);

    /**
     * Built once from values(); getEntries returns this same list, in declaration order, each
     * time.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WindowCoveringConfigFlag(long value) {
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
