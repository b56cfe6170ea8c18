/*
 * Lists three device-role flags as single bits of a cluster bitmap: Extension 1, ManagedDevice 2
 * and Auxiliary 4.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * The values never overlap, so any combination is unique; for example ManagedDevice with Auxiliary
 * is 2 | 4 = 6.
 */
enum DeviceRoleFlag
implements ClusterBitmapFlag {
    Extension(1L),
    ManagedDevice(2L),
    Auxiliary(4L);
    
    private static final EnumEntries entries;
    private final long bitmask;

    static {
        DeviceRoleFlag[] constants = DeviceRoleFlag.values();
        // Built once at class load, in declaration order, and shared by every getEntries call.
        entries = EnumEntriesKt.enumEntries(constants);
    }

    private DeviceRoleFlag(long bitmask) {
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
