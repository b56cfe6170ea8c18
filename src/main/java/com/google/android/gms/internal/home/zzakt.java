package com.google.android.gms.internal.home;

// A condition: an expression or a reference, held for an optional duration.
public final class zzakt extends zzbrq<zzakt, zzaks> implements zzbsw {
    private static final zzakt zza;
    private int zzc0 = 0;
    private Object zzo0;
    private zzbqx zzf3;

    static {
        zzakt instance = new zzakt();
        zza = instance;
        zzbrq.zzas(zzakt.class, instance);
    }

    private zzakt() {
    }

    static zzakt zzdi() {
        return zza;
    }

    public static zzaks zzf() {
        return (zzaks) zza.zzam();
    }

    public final zzanp zzb() {
        return zzc0 == 1 ? (zzanp) zzo0 : zzanp.zzdi();
    }

    public final boolean zza() {
        return zzc0 == 1;
    }

    final void zzs1(zzanp value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 1;
    }

    public final String zzc() {
        return zzc0 == 2 ? (String) zzo0 : "";
    }

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 2;
    }

    public final zzbqx zzg() {
        return zzf3 == null ? zzbqx.zzdi() : zzf3;
    }

    public final boolean zzd() {
        return zzf3 != null;
    }

    final void zzs3(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzf3 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u023b\u0000\u0003\u0009",
                        new Object[]{"zzo0", "zzc0", zzanp.class, "zzf3"});
            case 3:
                return new zzakt();
            case 4:
                return new zzaks();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
