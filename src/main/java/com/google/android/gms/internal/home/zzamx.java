package com.google.android.gms.internal.home;

public final class zzamx extends zzbrk<zzamy, zzamx> implements zzbsw {
    zzamx() {
        super(zzamy.zzdi());
    }

    public final zzamx zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzamx zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
