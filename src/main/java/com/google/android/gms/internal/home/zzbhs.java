package com.google.android.gms.internal.home;

// A message that zzbgc builds: 1 a detail.
public final class zzbhs extends zzbrq implements zzbsw {
    private static final zzbhs zza;
    private zzbgt zzf1;

    static {
        zzbhs instance = new zzbhs();
        zza = instance;
        zzbrq.zzas(zzbhs.class, instance);
    }

    private zzbhs() {
    }

    public static zzbhs zzf() {
        return zza;
    }

    final void zzd(zzbgt value) {
        zzf1 = java.util.Objects.requireNonNull(value);
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"zzf1"});
            case 3:
                return new zzbhs();
            case 4:
                return new zzbgc(null);
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
