package com.google.android.gms.internal.home;

public final class zzbxx extends zzbrq<zzbxx, zzbxw> implements zzbsw {
    private static final zzbxx zza;

    private zzbxx() {
    }

    static {
        zzbxx instance = new zzbxx();
        zza = instance;
        zzbrq.zzas(zzbxx.class, instance);
    }

    public static zzbxx zzc() {
        return zza;
    }

    public static zzbxw zzd() {
        return (zzbxw) zza.zzam();
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbxx();
            case 4:
                return new zzbxw();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
