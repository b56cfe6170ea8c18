package com.google.android.gms.internal.home;

// A message that zzbgr builds: 1 a text.
public final class zzbgs extends zzbrq implements zzbsw {
    private static final zzbgs zza;
    private String zzf1 = "";

    static {
        zzbgs instance = new zzbgs();
        zza = instance;
        zzbrq.zzas(zzbgs.class, instance);
    }

    private zzbgs() {
    }

    public static zzbgs zzf() {
        return zza;
    }

    final void zzd(String value) {
        zzf1 = java.util.Objects.requireNonNull(value);
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzf1"});
            case 3:
                return new zzbgs();
            case 4:
                return new zzbgr(null);
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
