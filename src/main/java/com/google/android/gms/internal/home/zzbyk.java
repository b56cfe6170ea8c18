package com.google.android.gms.internal.home;

public final class zzbyk extends zzbrk<zzbyl, zzbyk> implements zzbsw {
    zzbyk() {
        super(zzbyl.zzg());
    }

    public final zzbyk zza(zzbyn value) {
        zzB();
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbyk zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}
