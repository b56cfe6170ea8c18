package com.google.android.gms.internal.home;

import kotlin.enums.EnumEntriesKt;

public enum zzbnj {
    VERBOSE,
    INFO,
    DEBUG,
    WARNING,
    SEVERE;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
