/*
 * Holds one LeveledLogger that the Kotlin Lazy in zzb builds from AutomationSdkLoggerLambda.zza on
 * the first zza() call, then returns on every later call.
 */
package com.google.android.gms.internal.home;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AutomationSdkLoggerHolder {
    public static final int zza;
    @NotNull
    private static final Lazy zzb;

    static {
        zza = 0;
        zzb = LazyKt.lazy(AutomationSdkLoggerLambda.zza);
    }

    @NotNull
    public static final LeveledLogger zza() {
        return (LeveledLogger) zzb.getValue();
    }
}
