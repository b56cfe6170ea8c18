/*
 * On invoke, builds a zzju from the manager's zzp() client and a flag saying whether the captured
 * set contains com.google.home.zza.zza. The set is checked at each invoke.
 */
package com.google.android.gms.internal.home;

import java.util.Set;

import kotlin.jvm.functions.Function0;

final class zzaas implements Function0 {
    private final zzabf zza_2;
    private final Set zzb;

    public zzaas(zzabf manager, Set set) {
        this.zza_2 = manager;
        this.zzb = set;
    }

    @Override
    public final Object invoke() {
        return new zzju(this.zza_2.zzp(), this.zzb.contains(com.google.home.zza.zza));
    }
}
