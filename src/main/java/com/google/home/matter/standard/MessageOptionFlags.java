/*
 * Bitmap flags for message options. The five constants take bits 0x1 through 0x10, one bit each,
 * so any subset ORs to a unique value between 0 and 0x1F.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MessageOptionFlags implements ClusterBitmapFlag {
    ConfirmationRequired(0x1L),
    ResponseRequired(0x2L),
    ReplyMessage(0x4L),
    MessageConfirmed(0x8L),
    MessageProtected(0x10L);

    /**
     * A shared list of the constants in declaration order, created when the enum class
     * initializes.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    MessageOptionFlags(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Exposes the constant's bit. For example, ConfirmationRequired OR MessageProtected gives
     * 0x11.
     */
    @Override
    public final long getValue_s_VKNKU() {
        return value;
    }
}
