package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbwq extends zzbrq<zzbwq, zzbwp> implements zzbsw {
    private static final zzbwq zza;
    private zzbsc zzd = zzbrq.zzaz();
    private zzbsc zze = zzbrq.zzaz();

    private zzbwq() {
    }

    static {
        zzbwq instance = new zzbwq();
        zza = instance;
        zzbrq.zzas(zzbwq.class, instance);
    }

    public static zzbwq zzk() {
        return zza;
    }

    public static zzbwp zzg() {
        return (zzbwp) zza.zzam();
    }

    public final List zzc() {
        return zzd;
    }

    final void zzi(Iterable values) {
        if (!zzd.zza()) {
            zzd = zzbrq.zzaA(zzd);
        }
        zzbps.zzae(values, zzd);
    }

    public final List zzf() {
        return zze;
    }

    final void zzj(Iterable values) {
        if (!zze.zza()) {
            zze = zzbrq.zzaA(zze);
        }
        zzbps.zzae(values, zze);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u001b", new Object[]{"zzd", "zze", zzbwm.class});
            case 3:
                return new zzbwq();
            case 4:
                return new zzbwp();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
