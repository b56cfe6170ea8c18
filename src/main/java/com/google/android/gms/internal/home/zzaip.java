package com.google.android.gms.internal.home;

// How many times an automation may run, and how many times it ran.
public final class zzaip extends zzbrq<zzaip, zzaio> implements zzbsw {
    private static final zzaip zza;
    private int zzf1 = 0;
    private int zzf2 = 0;

    static {
        zzaip instance = new zzaip();
        zza = instance;
        zzbrq.zzas(zzaip.class, instance);
    }

    private zzaip() {
    }

    static zzaip zzdi() {
        return zza;
    }

    public static zzaio zzc() {
        return (zzaio) zza.zzam();
    }

    public final int zza() {
        return zzf1;
    }

    final void zzs1(int value) {
        zzf1 = value;
    }

    public final int zzb() {
        return zzf2;
    }

    final void zzs2(int value) {
        zzf2 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new zzaip();
            case 4:
                return new zzaio();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
