package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class zzbit extends zzbrq implements zzbsw {
    private static final zzbit zza;

    static {
        zzbit instance = new zzbit();
        zza = instance;
        zzbrq.zzas(zzbit.class, instance);
    }

    private zzbit() {
    }

    public static zzbit zzb() {
        return zza;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new zzbit();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
