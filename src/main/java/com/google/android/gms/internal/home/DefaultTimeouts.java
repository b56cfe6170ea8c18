package com.google.android.gms.internal.home;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DefaultTimeouts {
    private static final long defaultTimeout;

    static {
        Duration.Companion companion = Duration.Companion;
        defaultTimeout = DurationKt.toDuration(5, DurationUnit.SECONDS);
    }

    public static final long getDefaultTimeout() {
        return defaultTimeout;
    }
}
