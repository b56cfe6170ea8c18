package com.google.android.gms.internal.home;

public final class zzbxi extends zzbrk<zzbxj, zzbxi> implements zzbsw {
    zzbxi() {
        super(zzbxj.zzc());
    }

    public final zzbxi zza(zzbwq value) {
        zzB();
        zza.zze(value);
        return this;
    }

    public final zzbxi zzb(zzbxd value) {
        zzB();
        zza.zzf(value);
        return this;
    }
}
