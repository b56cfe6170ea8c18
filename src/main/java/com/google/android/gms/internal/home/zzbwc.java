package com.google.android.gms.internal.home;

public final class zzbwc extends zzbrk<zzbwd, zzbwc> implements zzbsw {
    zzbwc() {
        super(zzbwd.zzi());
    }

    public final zzbwc zza(zzbtr value) {
        zzB();
        zza.zzk(value);
        return this;
    }

    public final zzbwc zzb(zzbpy value) {
        zzB();
        zza.zzl(value);
        return this;
    }

    public final zzbwc zzc(zzbwe value) {
        zzB();
        zza.zzm(value);
        return this;
    }

    public final zzbwc zzd(long value) {
        zzB();
        zza.zzn(value);
        return this;
    }
}
