package com.google.android.gms.internal.home;

public final class zzanj extends zzbrk<zzank, zzanj> implements zzbsw {
    zzanj() {
        super(zzank.zzdi());
    }

    public final zzanj zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzanj zzc(long value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzanj zzb(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
