package com.google.android.gms.internal.home;

// A parallel flow: its nodes and when it ends.
public final class zzawr extends zzbrq<zzawr, zzawp> implements zzbsw {
    private static final zzawr zza;
    private zzbsc zzf1 = zzbrq.zzaz();
    private int zzf2;

    static {
        zzawr instance = new zzawr();
        zza = instance;
        zzbrq.zzas(zzawr.class, instance);
    }

    private zzawr() {
    }

    static zzawr zzdi() {
        return zza;
    }

    public static zzawp zzc() {
        return (zzawp) zza.zzam();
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

    public final zzawq zzb() {
        return zzO(zzawq.zza(zzf2));
    }

    final void zzs2(zzawq value) {
        zzf2 = value.getNumber();
    }

    private static <E extends Enum<E>> E zzO(E value) {
        return value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u000c",
                        new Object[]{"zzf1", zzavu.class, "zzf2"});
            case 3:
                return new zzawr();
            case 4:
                return new zzawp();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
