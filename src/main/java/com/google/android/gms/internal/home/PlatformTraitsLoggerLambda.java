package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class PlatformTraitsLoggerLambda implements Function0 {
    static final PlatformTraitsLoggerLambda zza = new PlatformTraitsLoggerLambda();

    private PlatformTraitsLoggerLambda() {
    }

    @Override
    public final Object invoke() {
        // Reads the holder's field so that class is initialised first.
        int ignored = PlatformTraitsLoggerHolder.zza;
        // Runs at most once, on the first PlatformTraitsLoggerHolder.zza() call, through the lazy.
        return LeveledLoggerFactory.zza("HomeSdk::PlatformTraits");
    }
}
