package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbxd extends zzbrq<zzbxd, zzbxc> implements zzbsw {
    private static final zzbxd zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbxd() {
    }

    static {
        zzbxd instance = new zzbxd();
        zza = instance;
        zzbrq.zzas(zzbxd.class, instance);
    }

    public static zzbxd zzg() {
        return zza;
    }

    public static zzbxc zzf() {
        return (zzbxc) zza.zzam();
    }

    public final List zzc() {
        return zzd;
    }

    final void zzh(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"zzd"});
            case 3:
                return new zzbxd();
            case 4:
                return new zzbxc();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
