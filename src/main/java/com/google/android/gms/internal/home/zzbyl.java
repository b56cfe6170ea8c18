package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbyl extends zzbrq<zzbyl, zzbyk> implements zzbsw {
    public static final int zzb = 0;
    private static final zzbyl zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbyl() {
    }

    static {
        zzbyl instance = new zzbyl();
        zza = instance;
        zzbrq.zzas(zzbyl.class, instance);
    }

    public static zzbyl zzg() {
        return zza;
    }

    public static zzbyk zzh() {
        return (zzbyk) zza.zzam();
    }

    public final List<zzbyn> zzc() {
        return zzd;
    }

    final void zzf(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbyn.class});
            case 3:
                return new zzbyl();
            case 4:
                return new zzbyk();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
