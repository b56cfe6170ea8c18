package com.google.android.gms.internal.home;

public final class zzbvt extends zzbrk<zzbvu, zzbvt> implements zzbsw {
    zzbvt() {
        super(zzbvu.zzg());
    }

    public final zzbvt zza(String value) {
        zzB();
        zza.zzh(value);
        return this;
    }

    public final zzbvt zzb(zzbpy value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbvt zzc(boolean value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}
