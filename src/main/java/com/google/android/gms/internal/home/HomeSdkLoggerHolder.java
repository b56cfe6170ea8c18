/*
 * Holds one LeveledLogger created on first use from HomeSdkLoggerLambda.zza and served by zza().
 */
package com.google.android.gms.internal.home;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class HomeSdkLoggerHolder {
    public static final int zza;

    @NotNull
    private static final Lazy zzb;

    static {
        zza = 0;
        // Kotlin's lazy(initializer) defaults to synchronized mode, so the initializer runs at
        // most once across threads.
        zzb = LazyKt.lazy(HomeSdkLoggerLambda.zza);
    }

    @NotNull
    public static final LeveledLogger zza() {
        return (LeveledLogger) zzb.getValue();
    }
}
