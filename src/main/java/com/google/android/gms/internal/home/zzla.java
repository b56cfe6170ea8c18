package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

/**
 * Single shared instance that supplies the lazy value held by zzlb.
 */
final class zzla implements Function0 {
    static final zzla zza = new zzla();

    private zzla() {
    }

    @Override
    public final Object invoke() {
        // Reads a static of zzlb so that class is initialized first.
        int ignored = zzlb.zza;
        return LeveledLoggerFactory.zza("AutomationSdk");
    }
}
