/*
 * Lists six tariff feature flags as single bits for a cluster bitmap, from Pricing at 1 up to
 * Randomization at 32, so a feature map is the OR of the flags it contains.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each value is a distinct power of two, so flags combine without overlap; for example Pricing
 * plus PeakPeriod gives 1 | 8 = 9, and a test against 9 finds exactly those two.
 */
enum TariffFeatureBitmap
implements ClusterBitmapFlag {
    Pricing(1L),
    FriendlyCredit(2L),
    AuxiliaryLoad(4L),
    PeakPeriod(8L),
    PowerThreshold(16L),
    Randomization(32L);
    
    private static final EnumEntries entries;
    private final long bitmask;

    static {
        TariffFeatureBitmap[] constants = TariffFeatureBitmap.values();
        entries = EnumEntriesKt.enumEntries(constants);
    }

    private TariffFeatureBitmap(long bitmask) {
        this.bitmask = bitmask;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return this.bitmask;
    }
}
