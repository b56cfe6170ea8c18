/*
 * Function0 that reports, at each invoke, whether the captured set has any element, as a boxed
 * Boolean. An empty set gives false.
 */
package com.google.android.gms.internal.home;

import java.util.Set;

import kotlin.jvm.functions.Function0;

final class zzadt implements Function0 {
    private final Set zza;

    public zzadt(Set set) {
        this.zza = set;
    }

    @Override
    public final Object invoke() {
        return new Boolean(this.zza.size() > 0);
    }
}
