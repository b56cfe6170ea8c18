package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbzg extends zzbrq<zzbzg, zzbzf> implements zzbsw {
    private static final zzbzg zza;
    private String zzd = "";
    private zzbsc zze = zzbrq.zzaz();

    private zzbzg() {
    }

    static {
        zzbzg instance = new zzbzg();
        zza = instance;
        zzbrq.zzas(zzbzg.class, instance);
    }

    public static zzbzg zzg() {
        return zza;
    }

    public static zzbzf zzh() {
        return (zzbzf) zza.zzam();
    }

    public final String zzc() {
        return zzd;
    }

    final void zzi(String value) {
        value.getClass();
        zzd = value;
    }

    public final List<zzbzi> zzf() {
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
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"zzd", "zze", zzbzi.class});
            case 3:
                return new zzbzg();
            case 4:
                return new zzbzf();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
