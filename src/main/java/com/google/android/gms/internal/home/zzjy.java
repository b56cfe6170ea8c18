package com.google.android.gms.internal.home;

import kotlin.enums.EnumEntriesKt;

/**
 * Two constants, with ENABLED at ordinal 0 and DISABLED at ordinal 1.
 */
public enum zzjy {
    ENABLED,
    DISABLED;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
