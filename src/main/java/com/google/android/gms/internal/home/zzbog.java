/*
 * Kotlin time source backed by SystemClock.elapsedRealtimeNanos, which is monotonic and keeps
 * counting through deep sleep, so its marks measure real elapsed intervals.
 */
package com.google.android.gms.internal.home;

import android.os.SystemClock;

import kotlin.time.AbstractLongTimeSource;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

public final class zzbog extends AbstractLongTimeSource {
    @NotNull
    public static final zzbog zza = new zzbog();

    private zzbog() {
        // The unit must match read(), which returns nanoseconds.
        super(DurationUnit.NANOSECONDS);
    }

    @Override // kotlin.time.AbstractLongTimeSource
    public final long read() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
