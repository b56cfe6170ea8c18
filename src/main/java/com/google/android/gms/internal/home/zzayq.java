package com.google.android.gms.internal.home;

public final class zzayq extends zzbrk<zzays, zzayq> implements zzbsw {
    zzayq() {
        super(zzays.zzdi());
    }

    public final zzayq zza(zzayr value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzayq zzb(zzbqx value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
