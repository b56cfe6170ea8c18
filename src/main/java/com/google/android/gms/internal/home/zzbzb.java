package com.google.android.gms.internal.home;

public final class zzbzb extends zzbrk<zzbzc, zzbzb> implements zzbsw {
    zzbzb() {
        super(zzbzc.zzg());
    }

    public final zzbzb zza(zzbzl value) {
        zzB();
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbzb zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}
