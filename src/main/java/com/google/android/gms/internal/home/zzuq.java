/*
 * Singleton Function0 whose invoke always returns true. The constructor is private, so callers use
 * zza.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzuq implements Function0 {
    static final zzuq zza = new zzuq();

    private zzuq() {
    }

    @Override
    public final Object invoke() {
        return new Boolean(true);
    }
}
