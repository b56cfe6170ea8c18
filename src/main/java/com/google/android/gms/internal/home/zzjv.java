package com.google.android.gms.internal.home;

import kotlin.enums.EnumEntriesKt;

/**
 * Two constants; IN_SDK_FOR_1P_APPS has ordinal 0 and IN_CORE_FOR_BOTH_1P_AND_3P_APPS has ordinal
 * 1.
 */
public enum zzjv {
    IN_SDK_FOR_1P_APPS,
    IN_CORE_FOR_BOTH_1P_AND_3P_APPS;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
