package com.google.android.gms.internal.home;

public final class zzawo extends zzbrk<zzawr, zzawo> implements zzbsw {
    zzawo() {
        super(zzawr.zzdi());
    }

    public final zzawo zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzawo zzc(zzawq value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
