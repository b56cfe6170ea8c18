package com.google.android.gms.internal.home;

public final class zzaws extends zzbrk<zzawt, zzaws> implements zzbsw {
    zzaws() {
        super(zzawt.zzdi());
    }

    public final zzaws zza(int value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzaws zzb(zzbdi value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzaws zzc(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzaws zzd(zzanp value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

}
