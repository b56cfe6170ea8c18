package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzabg implements Function0 {
    static final zzabg zza = new zzabg();

    private zzabg() {
    }

    @Override
    public final Object invoke() {
        // Reads the holder's field so that class is initialised first.
        int ignored = zzabh.zza;
        // Runs at most once, on the first zzabh.zza() call, through the lazy.
        return LeveledLoggerFactory.zza("HomeSdk");
    }
}
