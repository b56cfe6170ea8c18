package com.google.android.gms.internal.home;

public final class zzbzi extends zzbrq<zzbzi, zzbzh> implements zzbsw {
    private static final zzbzi zza;
    private String zzd = "";
    private zzbvy zze;

    private zzbzi() {
    }

    static {
        zzbzi instance = new zzbzi();
        zza = instance;
        zzbrq.zzas(zzbzi.class, instance);
    }

    public static zzbzi zzh() {
        return zza;
    }

    public static zzbzh zzi() {
        return (zzbzh) zza.zzam();
    }

    public final String zzc() {
        return zzd;
    }

    final void zzj(String value) {
        value.getClass();
        zzd = value;
    }

    public final boolean zzf() {
        return zze != null;
    }

    public final zzbvy zzg() {
        return zze == null ? zzbvy.zzh() : zze;
    }

    final void zzk(zzbvy value) {
        value.getClass();
        zze = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0009", new Object[]{"zzd", "zze"});
            case 3:
                return new zzbzi();
            case 4:
                return new zzbzh();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
