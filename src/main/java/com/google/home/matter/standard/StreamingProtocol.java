/*
 * Lists the two streaming protocols as single-bit cluster bitmap flags: DASH is 1 and HLS is 2.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * The two bits are separate, so a device that supports both reports 1 | 2 = 3, and either flag can
 * be tested on its own.
 */
enum StreamingProtocol
implements ClusterBitmapFlag {
    DASH(1L),
    HLS(2L);
    
    private static final EnumEntries entries;
    private final long bitmask;

    static {
        StreamingProtocol[] constants = StreamingProtocol.values();
        // Created once at class load, in declaration order, and shared by every getEntries call.
        entries = EnumEntriesKt.enumEntries(constants);
    }

    private StreamingProtocol(long bitmask) {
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
