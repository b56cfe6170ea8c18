package com.google.android.gms.internal.home;

// A select flow: its nodes.
public final class zzayl extends zzbrq<zzayl, zzayk> implements zzbsw {
    private static final zzayl zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        zzayl instance = new zzayl();
        zza = instance;
        zzbrq.zzas(zzayl.class, instance);
    }

    private zzayl() {
    }

    static zzayl zzdi() {
        return zza;
    }

    public static zzayk zzb() {
        return (zzayk) zza.zzam();
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzavu> zza() {
        return (java.util.List<zzavu>) zzf1;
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
                        new Object[]{"zzf1", zzavu.class});
            case 3:
                return new zzayl();
            case 4:
                return new zzayk();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
