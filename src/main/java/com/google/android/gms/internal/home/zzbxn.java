package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbxn extends zzbrq<zzbxn, zzbxm> implements zzbsw {
    private static final zzbxn zza;
    private zzbsc zzd = zzbrq.zzaz();

    private zzbxn() {
    }

    static {
        zzbxn instance = new zzbxn();
        zza = instance;
        zzbrq.zzas(zzbxn.class, instance);
    }

    public static zzbxn zzg() {
        return zza;
    }

    public static zzbxm zzh() {
        return (zzbxm) zza.zzam();
    }

    public final List<zzbwb> zzc() {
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
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"zzd", zzbwb.class});
            case 3:
                return new zzbxn();
            case 4:
                return new zzbxm();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
