package com.google.android.gms.internal.home;

import java.util.concurrent.TimeUnit;

public final class DefaultTimeouts {
    private static final long defaultTimeout;

    static {
        // Five seconds, in milliseconds as the callers' withTimeoutOrNull takes it.
        defaultTimeout = TimeUnit.SECONDS.toMillis(5);
    }

    public static final long getDefaultTimeout() {
        return defaultTimeout;
    }
}
