/*
 * Function0 whose invoke builds a new zzuz from the held zzabf and that manager's zzj() value,
 * once per call.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaai implements Function0 {
    private final zzabf zza;

    public zzaai(zzabf manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        zzabf manager;
        return new zzuz(manager = this.zza, manager.zzj());
    }
}
