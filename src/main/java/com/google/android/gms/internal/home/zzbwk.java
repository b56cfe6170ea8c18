package com.google.android.gms.internal.home;

public final class zzbwk extends zzbrk<zzbwm, zzbwk> implements zzbsw {
    zzbwk() {
        super(zzbwm.zzi());
    }

    public final zzbwk zza(zzbwl value) {
        zzB();
        zza.zzf(value);
        return this;
    }

    public final zzbwk zzb(String value) {
        zzB();
        zza.zzg(value);
        return this;
    }

    public final zzbwk zzc(String value) {
        zzB();
        zza.zzh(value);
        return this;
    }
}
