/*
 * Function0 whose invoke builds a new zztq from the held zzabf and that manager's zzj() value,
 * once per call.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaao implements Function0 {
    private final zzabf zza;

    public zzaao(zzabf manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        zzabf manager;
        return new zztq(manager = this.zza, manager.zzj());
    }
}
