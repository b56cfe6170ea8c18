package com.google.android.gms.internal.home;

public final class zzaur extends zzbrk<zzaut, zzaur> implements zzbsw {
    zzaur() {
        super(zzaut.zzdi());
    }

    public final zzaur zza(zzbdi value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzaur zzb(zzbdi value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
