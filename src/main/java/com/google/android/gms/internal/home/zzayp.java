package com.google.android.gms.internal.home;

// A sequential flow: its nodes in order.
public final class zzayp extends zzbrq<zzayp, zzayo> implements zzbsw {
    private static final zzayp zza;
    private zzbsc zzf1 = zzbrq.zzaz();

    static {
        zzayp instance = new zzayp();
        zza = instance;
        zzbrq.zzas(zzayp.class, instance);
    }

    private zzayp() {
    }

    static zzayp zzdi() {
        return zza;
    }

    public static zzayo zzb() {
        return (zzayo) zza.zzam();
    }

    public static zzayp zzc() {
        return zza;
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
                return new zzayp();
            case 4:
                return new zzayo();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
