package com.google.android.gms.internal.home;

public final class zzbez extends zzbrk<zzbfa, zzbez> implements zzbsw {
    zzbez() {
        super(zzbfa.zzf());
    }

    public final zzbez zza(boolean running) {
        zzB();
        zza.zzg(running);
        return this;
    }

    public final zzbez zzb(int executionCount) {
        zzB();
        zza.zzh(executionCount);
        return this;
    }
}
