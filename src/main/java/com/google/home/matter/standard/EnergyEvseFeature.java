/*
 * Feature bits for the EnergyEvse cluster. Each constant is a distinct power of two, so constants
 * can be ORed into one mask; for example, ChargingPreferences with Rfid gives 1 | 8 = 9.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum EnergyEvseFeature implements ClusterBitmapFlag {
    ChargingPreferences(1),
    SoCReporting(2),
    PlugAndCharge(4),
    Rfid(8),
    V2X(16);

    /**
     * Built once from values() when the enum class loads, so it keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    EnergyEvseFeature(long value) {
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
