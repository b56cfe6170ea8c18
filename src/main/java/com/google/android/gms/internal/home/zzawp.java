package com.google.android.gms.internal.home;

public final class zzawp extends zzbrk<zzawr, zzawp> implements zzbsw {
    zzawp() {
        super(zzawr.zzdi());
    }

    public final zzawp zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzawp zzc(zzawq value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
