package com.google.android.gms.internal.home;

import kotlin.enums.EnumEntriesKt;

/**
 * Two constants; NO_SUPPORT comes first with ordinal 0, followed by FULL_SUPPORT.
 */
public enum zzjx {
    NO_SUPPORT,
    FULL_SUPPORT;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
