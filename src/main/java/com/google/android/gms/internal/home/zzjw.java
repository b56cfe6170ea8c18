package com.google.android.gms.internal.home;

import kotlin.enums.EnumEntriesKt;

/**
 * Two constants, with GHP_OBJECT_ID at ordinal 0 and IQS_INTERNAL_ID at ordinal 1.
 */
public enum zzjw {
    GHP_OBJECT_ID,
    IQS_INTERNAL_ID;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
