package com.google.android.gms.internal.home;

// An automation graph node: its id, the name of its output and one kind.
public final class zzavu extends zzbrq<zzavu, zzavt> implements zzbsw {
    private static final zzavu zza;
    private int zzc0 = 0;
    private Object zzo0;
    private String zzf1 = "";
    private String zzf2 = "";

    static {
        zzavu instance = new zzavu();
        zza = instance;
        zzbrq.zzas(zzavu.class, instance);
    }

    private zzavu() {
    }

    static zzavu zzdi() {
        return zza;
    }

    public static zzavt zzo() {
        return (zzavt) zza.zzam();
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

    public final zzayp zzc() {
        return zzc0 == 3 ? (zzayp) zzo0 : zzayp.zzdi();
    }

    final void zzs3(zzayp value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    public final zzawr zzd() {
        return zzc0 == 4 ? (zzawr) zzo0 : zzawr.zzdi();
    }

    final void zzs4(zzawr value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 4;
    }

    public final zzayl zzf() {
        return zzc0 == 5 ? (zzayl) zzo0 : zzayl.zzdi();
    }

    final void zzs5(zzayl value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 5;
    }

    public final zzasi zzg() {
        return zzc0 == 6 ? (zzasi) zzo0 : zzasi.zzdi();
    }

    final void zzs6(zzasi value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 6;
    }

    public final zzauo zzh() {
        return zzc0 == 7 ? (zzauo) zzo0 : zzauo.zzdi();
    }

    final void zzs7(zzauo value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 7;
    }

    public final zzana zzi() {
        return zzc0 == 8 ? (zzana) zzo0 : zzana.zzdi();
    }

    final void zzs8(zzana value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 8;
    }

    public final zzana zzj() {
        return zzc0 == 9 ? (zzana) zzo0 : zzana.zzdi();
    }

    final void zzs9(zzana value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 9;
    }

    public final zzakt zzk() {
        return zzc0 == 10 ? (zzakt) zzo0 : zzakt.zzdi();
    }

    final void zzs10(zzakt value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 10;
    }

    public final zzana zzn() {
        return zzc0 == 11 ? (zzana) zzo0 : zzana.zzdi();
    }

    final void zzs11(zzana value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 11;
    }

    public final zzbqx zzl() {
        return zzc0 == 12 ? (zzbqx) zzo0 : zzbqx.zzdi();
    }

    final void zzs12(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 12;
    }

    public final zzbqx zzm() {
        return zzc0 == 13 ? (zzbqx) zzo0 : zzbqx.zzdi();
    }

    final void zzs13(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 13;
    }

    public final zzagy zzp() {
        return zzc0 == 14 ? (zzagy) zzo0 : zzagy.zzdi();
    }

    final void zzs14(zzagy value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 14;
    }

    // The kind as 1 + its position among sequential, parallel, select, if, manual starter, starter,
    // state reader, condition, action, delay, suppression and assignment; 0 when none is set.
    public final int zzF() {
        return zzc0 == 0 ? 0 : zzc0 - 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u000e\u0001\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000",
                        new Object[]{"zzo0", "zzc0", "zzf1", "zzf2", zzayp.class, zzawr.class, zzayl.class, zzasi.class, zzauo.class, zzana.class, zzana.class, zzakt.class, zzana.class, zzbqx.class, zzbqx.class, zzagy.class});
            case 3:
                return new zzavu();
            case 4:
                return new zzavt();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
