package com.google.android.gms.internal.home;

// An entity: the id of a structure, room or device and its type id.
public final class zzamy extends zzbrq<zzamy, zzamx> implements zzbsw {
    private static final zzamy zza;
    private String zzf1 = "";
    private String zzf2 = "";

    static {
        zzamy instance = new zzamy();
        zza = instance;
        zzbrq.zzas(zzamy.class, instance);
    }

    private zzamy() {
    }

    static zzamy zzdi() {
        return zza;
    }

    public static zzamx zzc() {
        return (zzamx) zza.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    final void zzs1(String value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final String zzb() {
        return zzf2;
    }

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzf2 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new zzamy();
            case 4:
                return new zzamx();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
