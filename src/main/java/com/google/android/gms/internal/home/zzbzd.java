package com.google.android.gms.internal.home;

public final class zzbzd extends zzbrk<zzbze, zzbzd> implements zzbsw {
    zzbzd() {
        super(zzbze.zzg());
    }

    public final zzbzd zza(zzbzg value) {
        zzB();
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbzd zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}
