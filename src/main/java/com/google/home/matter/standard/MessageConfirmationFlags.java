/*
 * Bitmap flags for message confirmation. Each constant holds one distinct bit (1, 2, 4, 8), so
 * several can be OR-combined into one value and tested independently.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MessageConfirmationFlags implements ClusterBitmapFlag {
    ReceivedConfirmation(0x1L),
    ConfirmationResponse(0x2L),
    ConfirmationReply(0x4L),
    ProtectedMessages(0x8L);

    /**
     * Built once at class initialization from values(), so it lists the constants in declaration
     * order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    MessageConfirmationFlags(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the constant's single bit, e.g. 0x4 for ConfirmationReply.
     */
    @Override
    public final long getValue_s_VKNKU() {
        return value;
    }
}
