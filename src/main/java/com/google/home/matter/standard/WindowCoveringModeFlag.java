/*
 * Names four single-bit mode flags with values 1, 2, 4 and 8. Because each flag has its own bit,
 * any combination is unique: CalibrationMode | LedFeedback = 2 | 8 = 10.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WindowCoveringModeFlag implements ClusterBitmapFlag {
    MotorDirectionReversed(1),
    CalibrationMode(2),
    MaintenanceMode(4),
    LedFeedback(8);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WindowCoveringModeFlag(long value) {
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
