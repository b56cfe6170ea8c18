/*
 * Function0 whose invoke builds a new zzacg from the held HomeManagerImpl and that manager's zzj()
 * value, once per call.
 */
package com.google.android.gms.internal.home;

import kotlin.jvm.functions.Function0;

final class zzaaq implements Function0 {
    private final HomeManagerImpl zza;

    public zzaaq(HomeManagerImpl manager) {
        this.zza = manager;
    }

    @Override
    public final Object invoke() {
        HomeManagerImpl manager;
        return new zzacg(manager = this.zza, manager.zzj());
    }
}
