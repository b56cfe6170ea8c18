/*
 * Names four single-bit feature flags with values 1, 2, 4 and 8. Any subset ORs to a unique value,
 * such as PerZoneSensitivity | FocusZones = 2 | 8 = 10, and a feature is tested with value & flag.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ZoneManagementFeatureFlag implements ClusterBitmapFlag {
    TwoDimensionalCartesianZone(1),
    PerZoneSensitivity(2),
    UserDefined(4),
    FocusZones(8);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    ZoneManagementFeatureFlag(long value) {
        this.value = value;
    }
}
