package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbzl extends zzbrq<zzbzl, zzbzk> implements zzbsw {
    private static final zzbzl zza;
    private String zzd = "";
    private zzbsc zze = zzbrq.zzaz();
    private boolean zzf;

    private zzbzl() {
    }

    static {
        zzbzl instance = new zzbzl();
        zza = instance;
        zzbrq.zzas(zzbzl.class, instance);
    }

    public static zzbzl zzg() {
        return zza;
    }

    public static zzbzk zzh() {
        return (zzbzk) zza.zzam();
    }

    public final String zzc() {
        return zzd;
    }

    final void zzi(String value) {
        value.getClass();
        zzd = value;
    }

    public final List zzd() {
        return zze;
    }

    final void zzj(Iterable values) {
        if (!zze.zza()) {
            zze = zzbrq.zzaA(zze);
        }
        zzbps.zzae(values, zze);
    }

    public final boolean zze() {
        return zzf;
    }

    final void zzk(boolean value) {
        zzf = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u0007", new Object[]{"zzd", "zze", zzbpy.class, "zzf"});
            case 3:
                return new zzbzl();
            case 4:
                return new zzbzk();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
