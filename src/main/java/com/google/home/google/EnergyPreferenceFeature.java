/*
 * Enumerates the two energy preference feature flags as separate bits, 1 and 2, so both together
 * form the bitmask 1 | 2 = 3.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum EnergyPreferenceFeature implements ClusterBitmapFlag {
    EnergyBalance(1L),
    LowPowerModeSensitivity(2L);

    /**
     * Built once at class load and returned unchanged by every getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    EnergyPreferenceFeature(long value) {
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
