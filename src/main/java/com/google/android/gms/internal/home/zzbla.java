package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzbla extends zzbrq implements zzbsw {
    private static final zzbla zza;

    static {
        zzbla instance = new zzbla();
        zza = instance;
        zzbrq.zzas(zzbla.class, instance);
    }

    private zzbla() {
    }

    public static zzbla zzb() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbla();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
