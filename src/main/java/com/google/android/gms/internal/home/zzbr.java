package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzbr extends zzbrq implements zzbsw {
    private static final zzbr zza;

    static {
        zzbr instance = new zzbr();
        zza = instance;
        zzbrq.zzas(zzbr.class, instance);
    }

    private zzbr() {
    }

    public static zzbr zzc() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbr();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
