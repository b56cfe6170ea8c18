package com.google.android.gms.internal.home;

public final class zzbdf extends zzbrk<zzbdg, zzbdf> implements zzbsw {
    zzbdf() {
        super(zzbdg.zzdi());
    }

    public final zzbdf zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzbdf zzb(int value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzbdf zzc(int value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzbdf zze(String value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

}
