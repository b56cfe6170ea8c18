package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzajg extends zzbrq implements zzbsw {
    private static final zzajg zza;

    static {
        zzajg instance = new zzajg();
        zza = instance;
        zzbrq.zzas(zzajg.class, instance);
    }

    private zzajg() {
    }

    public static zzajg zzb() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzajg();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
