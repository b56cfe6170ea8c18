package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzbdq extends zzbrq implements zzbsw {
    private static final zzbdq zza;

    static {
        zzbdq instance = new zzbdq();
        zza = instance;
        zzbrq.zzas(zzbdq.class, instance);
    }

    private zzbdq() {
    }

    public static zzbdq zzn() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbdq();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
