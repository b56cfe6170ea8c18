/*
 * Function0 whose invoke builds a new zzxc from the held zzabf and that manager's zzj() value,
 * once per call.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaap implements Function0 {
    private final zzabf zza;

    public zzaap(zzabf manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        zzabf manager;
        return new zzxc(manager = this.zza, manager.zzj());
    }
}
