package com.google.android.gms.internal.home;

public final class zzaus extends zzbrk<zzauu, zzaus> implements zzbsw {
    zzaus() {
        super(zzauu.zzdi());
    }

    public final zzaus zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
