/*
 * Names single-bit flags of a filter bitmap with values 1, 2 and 4. Their bits never overlap, so
 * setting all three gives 7, and a bitmap tests for Warning with value & 2.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum FilterConditionFlag implements ClusterBitmapFlag {
    Condition(1),
    Warning(2),
    ReplacementProductList(4);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    FilterConditionFlag(long value) {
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
