package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbzc extends zzbrq<zzbzc, zzbzb> implements zzbsw {
    public static final int zzb = 0;
    private static final zzbzc zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbzc() {
    }

    static {
        zzbzc instance = new zzbzc();
        zza = instance;
        zzbrq.zzas(zzbzc.class, instance);
    }

    public static zzbzc zzg() {
        return zza;
    }

    public static zzbzb zzh() {
        return (zzbzb) zza.zzam();
    }

    public final List zzc() {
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
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbzl.class});
            case 3:
                return new zzbzc();
            case 4:
                return new zzbzb();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
