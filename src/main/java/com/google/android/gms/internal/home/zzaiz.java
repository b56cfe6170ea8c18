package com.google.android.gms.internal.home;

// An automation graph: its root sequential flow.
public final class zzaiz extends zzbrq<zzaiz, zzaiy> implements zzbsw {
    private static final zzaiz zza;
    private zzayp zzf1;

    static {
        zzaiz instance = new zzaiz();
        zza = instance;
        zzbrq.zzas(zzaiz.class, instance);
    }

    private zzaiz() {
    }

    static zzaiz zzdi() {
        return zza;
    }

    public static zzaiy zzc() {
        return (zzaiy) zza.zzam();
    }

    public static zzaiz zzb(byte[] bytes) throws zzbsi {
        return (zzaiz) zzbrq.zzaD(zza, bytes);
    }

    public final zzayp zza() {
        return zzf1 == null ? zzayp.zzdi() : zzf1;
    }

    public final boolean zzS() {
        return zzf1 != null;
    }

    final void zzs1(zzayp value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                        new Object[]{"zzf1"});
            case 3:
                return new zzaiz();
            case 4:
                return new zzaiy();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
