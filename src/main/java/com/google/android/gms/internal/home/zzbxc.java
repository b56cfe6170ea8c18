package com.google.android.gms.internal.home;

public final class zzbxc extends zzbrk<zzbxd, zzbxc> implements zzbsw {
    zzbxc() {
        super(zzbxd.zzg());
    }

    public final zzbxc zzb(Iterable values) {
        zzB();
        zza.zzh(values);
        return this;
    }
}
