package com.google.android.gms.internal.home;

public final class zzagx extends zzbrk<zzagy, zzagx> implements zzbsw {
    zzagx() {
        super(zzagy.zzdi());
    }

    public final zzagx zza(zzbdi value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzagx zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzagx zzc(zzanp value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
