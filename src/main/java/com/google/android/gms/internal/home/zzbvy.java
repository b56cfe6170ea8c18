package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbvy extends zzbrq<zzbvy, zzbvx> implements zzbsw {
    private static final zzbvy zza;
    private int zzd;
    private String zze = "";
    private zzbsc zzf = zzbrq.zzaz();

    private zzbvy() {
    }

    static {
        zzbvy instance = new zzbvy();
        zza = instance;
        zzbrq.zzas(zzbvy.class, instance);
    }

    public static zzbvy zzh() {
        return zza;
    }

    public static zzbvx zzi() {
        return (zzbvx) zza.zzam();
    }

    public final int zzc() {
        return zzd;
    }

    final void zzj(int value) {
        zzd = value;
    }

    public final String zzf() {
        return zze;
    }

    final void zzk(String value) {
        value.getClass();
        zze = value;
    }

    public final List<zzbpy> zzg() {
        return zzf;
    }

    final void zzl(Iterable values) {
        if (!zzf.zza()) {
            zzf = zzbrq.zzaA(zzf);
        }
        zzbps.zzae(values, zzf);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u001b", new Object[]{"zzd", "zze", "zzf", zzbpy.class});
            case 3:
                return new zzbvy();
            case 4:
                return new zzbvx();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
