package com.google.android.gms.internal.home;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Lazily answers whether the held set has any elements. The set is read when invoke runs, not when
 * the object is built.
 */
final class zzjd implements Function0 {
    private final Set zza;

    public zzjd(Set set) {
        this.zza = set;
    }

    @Override
    public final Object invoke() {
        return new Boolean(!this.zza.isEmpty());
    }
}
