package com.google.android.gms.internal.home;

public final class zzbwi extends zzbrk<zzbwf, zzbwi> implements zzbsw {
    zzbwi() {
        super(zzbwf.zzg());
    }

    public final zzbwi zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbwi zzb(zzbwd value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbwi zzc(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }
}
