package com.google.android.gms.internal.home;

// One entry of a map of values.
public final class zzaut extends zzbrq<zzaut, zzaur> implements zzbsw {
    private static final zzaut zza;
    private zzbdi zzf1;
    private zzbdi zzf2;

    static {
        zzaut instance = new zzaut();
        zza = instance;
        zzbrq.zzas(zzaut.class, instance);
    }

    private zzaut() {
    }

    static zzaut zzdi() {
        return zza;
    }

    public static zzaur zzc() {
        return (zzaur) zza.zzam();
    }

    public final zzbdi zza() {
        return zzf1 == null ? zzbdi.zzdi() : zzf1;
    }

    final void zzs1(zzbdi value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final zzbdi zzb() {
        return zzf2 == null ? zzbdi.zzdi() : zzf2;
    }

    final void zzs2(zzbdi value) {
        java.util.Objects.requireNonNull(value);
        zzf2 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new zzaut();
            case 4:
                return new zzaur();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
