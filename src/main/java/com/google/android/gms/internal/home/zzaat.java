/*
 * Function0 whose invoke builds a new zzie from the held zzabf and that manager's zzj() value,
 * once per call.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaat implements Function0 {
    private final zzabf zza;

    public zzaat(zzabf manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        zzabf manager;
        return new zzie(manager = this.zza, manager.zzj());
    }
}
