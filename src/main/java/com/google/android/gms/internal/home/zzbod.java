/*
 * Initializer handed to LazyKt.lazy in zzboe; invoke builds the logger tagged "HomeSdk" through
 * LeveledLoggerFactory.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzbod implements Function0 {
    static final zzbod zza = new zzbod();

    private zzbod() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = zzboe.zza;
        return LeveledLoggerFactory.zza("HomeSdk");
    }
}
