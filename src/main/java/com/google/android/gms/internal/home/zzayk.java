package com.google.android.gms.internal.home;

public final class zzayk extends zzbrk<zzayl, zzayk> implements zzbsw {
    zzayk() {
        super(zzayl.zzdi());
    }

    public final zzayk zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
