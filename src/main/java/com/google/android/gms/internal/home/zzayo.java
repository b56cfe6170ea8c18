package com.google.android.gms.internal.home;

public final class zzayo extends zzbrk<zzayp, zzayo> implements zzbsw {
    zzayo() {
        super(zzayp.zzdi());
    }

    public final zzayo zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
