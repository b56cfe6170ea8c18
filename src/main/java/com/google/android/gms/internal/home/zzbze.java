package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbze extends zzbrq<zzbze, zzbzd> implements zzbsw {
    public static final int zzb = 0;
    private static final zzbze zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbze() {
    }

    static {
        zzbze instance = new zzbze();
        zza = instance;
        zzbrq.zzas(zzbze.class, instance);
    }

    public static zzbze zzg() {
        return zza;
    }

    public static zzbzd zzh() {
        return (zzbzd) zza.zzam();
    }

    public final List<zzbzg> zzc() {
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
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbzg.class});
            case 3:
                return new zzbze();
            case 4:
                return new zzbzd();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
