package com.google.android.gms.internal.home;

public final class zzamz extends zzbrk<zzana, zzamz> implements zzbsw {
    zzamz() {
        super(zzana.zzdi());
    }

    public final zzamz zza(zzamy value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzamz zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzamz zzc(zzanp value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final zzamz zzd(String value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final zzamz zze(String value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final zzamz zzf(String value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    public final zzamz zzh(Iterable value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

}
