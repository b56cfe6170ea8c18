/*
 * Energy preference feature bits, each one a single bit of a long mask. EnergyBalance is 1 and
 * LowPowerModeSensitivity is 2, so both together make 3.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum EnergyPreferenceFeature implements ClusterBitmapFlag {
    EnergyBalance(1),
    LowPowerModeSensitivity(2);

    /**
     * Created once at class load from values(), in declaration order.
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

    @Override
    public final long getValue_s_VKNKU() {
        return value;
    }
}
