package com.google.android.gms.internal.home;

// An entry that zzazu builds: 1 and 2 texts, 3 a value, 4 a kind, 5 a value, 6 a detail, 7 and 8 texts.
public final class zzazv extends zzbrq implements zzbsw {
    private static final zzazv zza;
    private String zzf1 = "";
    private String zzf2 = "";
    private zzbtr zzf3;
    private int zzf4 = 0;
    private zzbtr zzf5;
    private zzazw zzf6;
    private String zzf7 = "";
    private String zzf8 = "";

    static {
        zzazv instance = new zzazv();
        zza = instance;
        zzbrq.zzas(zzazv.class, instance);
    }

    private zzazv() {
    }

    public static zzazv zzt() {
        return zza;
    }

    public static zzazv zzk() {
        return zza;
    }

    final void zzl(String value) {
        zzf1 = java.util.Objects.requireNonNull(value);
    }

    final void zzm(String value) {
        zzf2 = java.util.Objects.requireNonNull(value);
    }

    final void zzn(zzbtr value) {
        zzf3 = java.util.Objects.requireNonNull(value);
    }

    final void zzo(zzbaj value) {
        zzf4 = value.getNumber();
    }

    final void zzp(zzbtr value) {
        zzf5 = java.util.Objects.requireNonNull(value);
    }

    final void zzq(zzazw value) {
        zzf6 = java.util.Objects.requireNonNull(value);
    }

    final void zzr(String value) {
        zzf7 = java.util.Objects.requireNonNull(value);
    }

    final void zzs(String value) {
        zzf8 = java.util.Objects.requireNonNull(value);
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0009\u0004\u0004\u0005\u0009\u0006\u0009\u0007\u0208\u0008\u0208", new Object[]{"zzf1", "zzf2", "zzf3", "zzf4", "zzf5", "zzf6", "zzf7", "zzf8"});
            case 3:
                return new zzazv();
            case 4:
                return new zzazu(null);
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
