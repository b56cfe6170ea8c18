package com.google.android.gms.internal.home;

// A map of values: its entries.
public final class zzauu extends zzbrq<zzauu, zzaus> implements zzbsw {
    private static final zzauu zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        zzauu instance = new zzauu();
        zza = instance;
        zzbrq.zzas(zzauu.class, instance);
    }

    private zzauu() {
    }

    static zzauu zzdi() {
        return zza;
    }

    public static zzaus zzb() {
        return (zzaus) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzaut> zza() {
        return (java.util.List<zzaut>) zzf1;
    }

    final void zzs1(Iterable values) {
        if (!zzf1.zza()) {
            zzf1 = zzbrq.zzaA(zzf1);
        }
        zzbps.zzae(values, zzf1);
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"zzf1", zzaut.class});
            case 3:
                return new zzauu();
            case 4:
                return new zzaus();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
