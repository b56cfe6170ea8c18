package com.google.android.gms.internal.home;

public final class zzaud extends zzbrk<zzaue, zzaud> implements zzbsw {
    zzaud() {
        super(zzaue.zzdi());
    }

    public final zzaud zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
