package com.google.android.gms.internal.home;

public final class zzako extends zzbrk<zzakp, zzako> implements zzbsw {
    zzako() {
        super(zzakp.zzd());
    }

    public final zzako zza(String value) {
        zzB();
        zza.zzf(value);
        return this;
    }
}
