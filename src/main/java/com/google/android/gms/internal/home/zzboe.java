/*
 * Exposes one shared logger, created on the first zza() call.
 */
package com.google.android.gms.internal.home;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class zzboe {
    public static final int zza = 0;
    @NotNull
    private static final Lazy zzb = LazyKt.lazy(zzbod.zza);

    @NotNull
    public static final LeveledLogger zza() {
        return (LeveledLogger) zzb.getValue();
    }
}
