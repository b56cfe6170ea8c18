package com.google.android.gms.internal.home;

// An if flow: the first branch, the else-if branches and the optional else node.
public final class zzasi extends zzbrq<zzasi, zzasg> implements zzbsw {
    private static final zzasi zza;
    private zzash zzf1;
    private zzbsc zzf2 = zzbrq.zzaz();
    private zzavu zzf3;

    static {
        zzasi instance = new zzasi();
        zza = instance;
        zzbrq.zzas(zzasi.class, instance);
    }

    private zzasi() {
    }

    static zzasi zzdi() {
        return zza;
    }

    public static zzasg zzf() {
        return (zzasg) zza.zzam();
    }

    public final zzash zza() {
        return zzf1 == null ? zzash.zzdi() : zzf1;
    }

    final void zzs1(zzash value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzash> zzb() {
        return (java.util.List<zzash>) zzf2;
    }

    final void zzs2(Iterable values) {
        if (!zzf2.zza()) {
            zzf2 = zzbrq.zzaA(zzf2);
        }
        zzbps.zzae(values, zzf2);
    }

    public final zzavu zzd() {
        return zzf3 == null ? zzavu.zzdi() : zzf3;
    }

    public final boolean zzc() {
        return zzf3 != null;
    }

    final void zzs3(zzavu value) {
        java.util.Objects.requireNonNull(value);
        zzf3 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002\u001b\u0003\u0009",
                        new Object[]{"zzf1", "zzf2", zzash.class, "zzf3"});
            case 3:
                return new zzasi();
            case 4:
                return new zzasg();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
