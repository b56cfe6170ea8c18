/*
 * Function0 whose invoke builds a new zzady from the zzabf in zza and that manager's zzj() value,
 * once per call.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaad implements Function0 {
    private final zzabf zza;

    public zzaad(zzabf manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        zzabf manager;
        return new zzady(manager = this.zza, manager.zzj());
    }
}
