package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbxt extends zzbrq<zzbxt, zzbxs> implements zzbsw {
    public static final int zzb = 0;
    private static final zzbxt zza;
    private zzbxj zzd;
    private zzbsc zze = zzbrq.zzaz();
    private String zzf = "";

    private zzbxt() {
    }

    static {
        zzbxt instance = new zzbxt();
        zza = instance;
        zzbrq.zzas(zzbxt.class, instance);
    }

    public static zzbxt zzg() {
        return zza;
    }

    public static zzbxs zzh() {
        return (zzbxs) zza.zzam();
    }

    public final zzbxj zzc() {
        return zzd == null ? zzbxj.zzc() : zzd;
    }

    final void zzi(zzbxj value) {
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

    public final String zze() {
        return zzf;
    }

    final void zzk(String value) {
        value.getClass();
        zzf = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002\u021a\u0003\u0208", new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new zzbxt();
            case 4:
                return new zzbxs();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
