package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class HomeSdkLoggerLambda implements Function0 {
    static final HomeSdkLoggerLambda zza = new HomeSdkLoggerLambda();

    private HomeSdkLoggerLambda() {
    }

    @Override
    public final Object invoke() {
        // Reads the holder's field so that class is initialised first.
        int ignored = HomeSdkLoggerHolder.zza;
        // Runs at most once, on the first HomeSdkLoggerHolder.zza() call, through the lazy.
        return LeveledLoggerFactory.zza("HomeSdk");
    }
}
