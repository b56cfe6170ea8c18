package com.google.android.gms.internal.home;

// The target of a starter, state reader or action: an entity, an entity reference or an entity filter; a trait, event or command id; and the parameters.
public final class zzana extends zzbrq<zzana, zzamz> implements zzbsw {
    private static final zzana zza;
    private int zzc0 = 0;
    private Object zzo0;
    private int zzc1 = 0;
    private Object zzo1;
    private zzbsc zzf7 = zzbrq.zzaz();

    static {
        zzana instance = new zzana();
        zza = instance;
        zzbrq.zzas(zzana.class, instance);
    }

    private zzana() {
    }

    static zzana zzdi() {
        return zza;
    }

    public static zzamz zzi() {
        return (zzamz) zza.zzam();
    }

    public final zzamy zzb() {
        return zzc0 == 1 ? (zzamy) zzo0 : zzamy.zzdi();
    }

    final void zzs1(zzamy value) {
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

    public final zzanp zzd() {
        return zzc0 == 3 ? (zzanp) zzo0 : zzanp.zzdi();
    }

    final void zzs3(zzanp value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    public final String zzf() {
        return zzc1 == 4 ? (String) zzo1 : "";
    }

    final void zzs4(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 4;
    }

    public final String zzg() {
        return zzc1 == 5 ? (String) zzo1 : "";
    }

    final void zzs5(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 5;
    }

    public final String zzh() {
        return zzc1 == 6 ? (String) zzo1 : "";
    }

    final void zzs6(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 6;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<zzawt> zzk() {
        return (java.util.List<zzawt>) zzf7;
    }

    final void zzs7(Iterable values) {
        if (!zzf7.zza()) {
            zzf7 = zzbrq.zzaA(zzf7);
        }
        zzbps.zzae(values, zzf7);
    }

    // 1 entity, 2 entity reference, 3 entity filter; 0 when none is set.
    public final int zza() {
        return zzc0;
    }

    // 4 trait, 5 event, 6 command; 0 when none is set.
    public final int zzj() {
        return zzc1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0007\u0002\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u003c\u0000\u0002\u023b\u0000\u0003\u003c\u0000\u0004\u023b\u0001\u0005\u023b\u0001\u0006\u023b\u0001\u0007\u001b",
                        new Object[]{"zzo0", "zzc0", "zzo1", "zzc1", zzamy.class, zzanp.class, "zzf7", zzawt.class});
            case 3:
                return new zzana();
            case 4:
                return new zzamz();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
