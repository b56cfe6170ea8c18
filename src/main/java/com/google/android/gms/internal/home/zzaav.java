/*
 * On invoke, builds a zzxq from the manager, the zzaek source and two flags. One flag says whether
 * the captured set contains com.google.home.zzb.zza. The other is enableFastCachedFlows from the
 * manager's internal config. Both flags are read at each invoke, not when this function is
 * constructed.
 */
package com.google.android.gms.internal.home;

import java.util.Set;

import kotlin.jvm.functions.Function0;

final class zzaav implements Function0 {
    private final zzabf zza;
    private final zzaek zzb_2;
    private final Set zzc;

    public zzaav(zzabf manager, zzaek source, Set set) {
        this.zza = manager;
        this.zzb_2 = source;
        this.zzc = set;
    }

    @Override
    public final Object invoke() {
        zzabl manager = this.zza;
        boolean contains = this.zzc.contains(com.google.home.zzb.zza);
        boolean enableFastCachedFlows = manager.zzg().getInternalConfig().getEnableFastCachedFlows();
        zzaek source = this.zzb_2;
        return new zzxq(manager, source, contains, enableFastCachedFlows);
    }
}
