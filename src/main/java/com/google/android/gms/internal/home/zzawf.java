package com.google.android.gms.internal.home;

public final class zzawf extends zzbrk<zzawg, zzawf> implements zzbsw {
    zzawf() {
        super(zzawg.zzdi());
    }

    public final zzawf zza(zzbdi value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzawf zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzawf zzd(zzanp value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzawf zze(int value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final zzawf zzf(String value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final zzanp zzc() {
        return zza.zzf();
    }

}
