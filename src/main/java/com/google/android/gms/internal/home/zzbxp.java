package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbxp extends zzbrq<zzbxp, zzbxo> implements zzbsw {
    private static final zzbxp zza;
    private zzbxj zzd;
    private zzbsc zze = zzbrq.zzaz();
    private String zzf = "";

    private zzbxp() {
    }

    static {
        zzbxp instance = new zzbxp();
        zza = instance;
        zzbrq.zzas(zzbxp.class, instance);
    }

    public static zzbxp zzg() {
        return zza;
    }

    public static zzbxo zzh() {
        return (zzbxo) zza.zzam();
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
                return new zzbxp();
            case 4:
                return new zzbxo();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
