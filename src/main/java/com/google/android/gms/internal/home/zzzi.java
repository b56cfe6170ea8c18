/*
 * When invoked, calls the static zzaab.zzh on the captured zzaab and returns the boolean result
 * boxed as a Boolean.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzzi implements Function0 {
    private final zzaab zza;

    public zzzi(zzaab owner) {
        this.zza = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result = zzaab.zzh(this.zza);
        return new Boolean(result);
    }
}
