package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzbfm extends zzbrq implements zzbsw {
    private static final zzbfm zza;

    static {
        zzbfm instance = new zzbfm();
        zza = instance;
        zzbrq.zzas(zzbfm.class, instance);
    }

    private zzbfm() {
    }

    public static zzbfm zzb() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbfm();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
