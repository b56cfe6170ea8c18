package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzacn implements Function0 {
    static final zzacn zza = new zzacn();

    private zzacn() {
    }

    @Override
    public final Object invoke() {
        // Reads the holder's field so that class is initialised first.
        int ignored = zzaco.zza;
        // Runs at most once, on the first zzaco.zza() call, through the lazy.
        return LeveledLoggerFactory.zza("HomeSdk::PlatformTraits");
    }
}
