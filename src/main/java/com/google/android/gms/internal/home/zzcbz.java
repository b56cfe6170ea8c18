package com.google.android.gms.internal.home;

public final class zzcbz extends zzbrk<zzcca, zzcbz> implements zzbsw {
    zzcbz() {
        super(zzcca.zzdi());
    }

    public final zzcbz zza(int value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzcbz zzb(int value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzcbz zzc(int value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzcbz zzd(int value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

}
