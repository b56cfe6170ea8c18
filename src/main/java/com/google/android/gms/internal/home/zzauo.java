package com.google.android.gms.internal.home;

// A manual starter: it has no fields.
public final class zzauo extends zzbrq<zzauo, zzaun> implements zzbsw {
    private static final zzauo zza;

    static {
        zzauo instance = new zzauo();
        zza = instance;
        zzbrq.zzas(zzauo.class, instance);
    }

    private zzauo() {
    }

    static zzauo zzdi() {
        return zza;
    }

    public static zzaun zza() {
        return (zzaun) zza.zzam();
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000",
                        new Object[]{});
            case 3:
                return new zzauo();
            case 4:
                return new zzaun();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
