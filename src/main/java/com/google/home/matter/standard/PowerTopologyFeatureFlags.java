/*
 * Feature flags in which each constant holds one distinct power-of-two bit, so supported features
 * OR into a long mask. For example, TreeTopology plus ElectricalCircuit gives 2 | 16 = 18.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum PowerTopologyFeatureFlags implements ClusterBitmapFlag {
    NodeTopology(1L),
    TreeTopology(2L),
    SetTopology(4L),
    DynamicPowerFlow(8L),
    ElectricalCircuit(16L);

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long bitValue;

    private PowerTopologyFeatureFlags(final long bitValue) {
        this.bitValue = bitValue;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final long getValue_s_VKNKU() {
        return bitValue;
    }
}
