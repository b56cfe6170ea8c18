/*
 * Three HEPA filter feature flags with distinct power-of-two bits, so any set fits one bitmap;
 * Condition with ReplacementProductList gives 1 | 4 = 5.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum HepaFilterFeature implements ClusterBitmapFlag {
    Condition(1),
    Warning(2),
    ReplacementProductList(4);
    
    /**
     * Filled once from values() by the static block, keeping declaration order, and shared by
     * every getEntries call.
     */
    private static final EnumEntries<HepaFilterFeature> entries;
    private final long value;

    /**
     * Returns this feature's bit.
     */
    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }

    static {
        HepaFilterFeature[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    HepaFilterFeature(long j) {
        this.value = j;
    }

    @NotNull
    public static EnumEntries<HepaFilterFeature> getEntries() {
        return entries;
    }
}
