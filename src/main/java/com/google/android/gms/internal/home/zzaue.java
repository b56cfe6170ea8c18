package com.google.android.gms.internal.home;

// A list of values.
public final class zzaue extends zzbrq<zzaue, zzaud> implements zzbsw {
    private static final zzaue zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        zzaue instance = new zzaue();
        zza = instance;
        zzbrq.zzas(zzaue.class, instance);
    }

    private zzaue() {
    }

    static zzaue zzdi() {
        return zza;
    }

    public static zzaud zzb() {
        return (zzaud) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzbdi> zza() {
        return (java.util.List<zzbdi>) zzf1;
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
                        new Object[]{"zzf1", zzbdi.class});
            case 3:
                return new zzaue();
            case 4:
                return new zzaud();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
