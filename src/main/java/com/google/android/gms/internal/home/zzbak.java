package com.google.android.gms.internal.home;

// A message that zzazn builds: 1 a flag.
public final class zzbak extends zzbrq implements zzbsw {
    private static final zzbak zza;
    private boolean zzf1 = false;

    static {
        zzbak instance = new zzbak();
        zza = instance;
        zzbrq.zzas(zzbak.class, instance);
    }

    private zzbak() {
    }

    public static zzbak zzf() {
        return zza;
    }

    final void zzd(boolean value) {
        zzf1 = value;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"zzf1"});
            case 3:
                return new zzbak();
            case 4:
                return new zzazn(null);
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
