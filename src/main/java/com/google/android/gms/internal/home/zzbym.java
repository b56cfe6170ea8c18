package com.google.android.gms.internal.home;

public final class zzbym extends zzbrk<zzbyn, zzbym> implements zzbsw {
    zzbym() {
        super(zzbyn.zzf());
    }

    public final zzbym zza(String value) {
        zzB();
        zza.zzh(value);
        return this;
    }

    public final zzbym zzb(zzbpy value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbym zzc(zzbvy value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}
