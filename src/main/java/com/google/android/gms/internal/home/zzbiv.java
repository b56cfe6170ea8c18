package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzbiv extends zzbrq implements zzbsw {
    private static final zzbiv zza;

    static {
        zzbiv instance = new zzbiv();
        zza = instance;
        zzbrq.zzas(zzbiv.class, instance);
    }

    private zzbiv() {
    }

    public static zzbiv zzb() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbiv();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
