package com.google.android.gms.internal.home;

// One branch of an if flow: its condition (an expression or a reference) and its node.
public final class zzash extends zzbrq<zzash, zzasf> implements zzbsw {
    private static final zzash zza;
    private int zzc0 = 0;
    private Object zzo0;
    private zzavu zzf3;

    static {
        zzash instance = new zzash();
        zza = instance;
        zzbrq.zzas(zzash.class, instance);
    }

    private zzash() {
    }

    static zzash zzdi() {
        return zza;
    }

    public static zzasf zzf() {
        return (zzasf) zza.zzam();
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

    public final zzavu zzd() {
        return zzf3 == null ? zzavu.zzdi() : zzf3;
    }

    final void zzs3(zzavu value) {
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
                return new zzash();
            case 4:
                return new zzasf();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
