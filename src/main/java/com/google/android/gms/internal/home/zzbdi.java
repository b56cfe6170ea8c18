package com.google.android.gms.internal.home;

// A constant value: one of the kinds below, the case number being the field number.
public final class zzbdi extends zzbrq<zzbdi, zzbdh> implements zzbsw {
    private static final zzbdi zza;
    private int zzc0 = 0;
    private Object zzo0;

    static {
        zzbdi instance = new zzbdi();
        zza = instance;
        zzbrq.zzas(zzbdi.class, instance);
    }

    private zzbdi() {
    }

    static zzbdi zzdi() {
        return zza;
    }

    public static zzbdh zzA() {
        return (zzbdh) zza.zzam();
    }

    public static zzbdi zzB() {
        return zza;
    }

    public final int zza() {
        return zzc0 == 1 ? (Integer) zzo0 : 0;
    }

    final void zzs1(int value) {
        zzo0 = value;
        zzc0 = 1;
    }

    public final long zzb() {
        return zzc0 == 2 ? (Long) zzo0 : 0L;
    }

    final void zzs2(long value) {
        zzo0 = value;
        zzc0 = 2;
    }

    public final int zzc() {
        return zzc0 == 3 ? (Integer) zzo0 : 0;
    }

    final void zzs3(int value) {
        zzo0 = value;
        zzc0 = 3;
    }

    public final long zzf() {
        return zzc0 == 4 ? (Long) zzo0 : 0L;
    }

    public final boolean zzd() {
        return zzc0 == 4;
    }

    final void zzs4(long value) {
        zzo0 = value;
        zzc0 = 4;
    }

    public final float zzg() {
        return zzc0 == 5 ? (Float) zzo0 : 0f;
    }

    final void zzs5(float value) {
        zzo0 = value;
        zzc0 = 5;
    }

    public final double zzh() {
        return zzc0 == 6 ? (Double) zzo0 : 0d;
    }

    final void zzs6(double value) {
        zzo0 = value;
        zzc0 = 6;
    }

    public final String zzi() {
        return zzc0 == 7 ? (String) zzo0 : "";
    }

    final void zzs7(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 7;
    }

    public final boolean zzj() {
        return zzc0 == 8 ? (Boolean) zzo0 : false;
    }

    final void zzs8(boolean value) {
        zzo0 = value;
        zzc0 = 8;
    }

    public final zzbql zzk() {
        return new zzbql(zzc0 == 9 ? (com.google.protobuf.ByteString) zzo0 : com.google.protobuf.ByteString.EMPTY);
    }

    final void zzs9(zzbql value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value.zzb;
        zzc0 = 9;
    }

    public final EnumValueProto zzl() {
        return zzc0 == 10 ? (EnumValueProto) zzo0 : EnumValueProto.zzdi();
    }

    final void zzs10(EnumValueProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 10;
    }

    public final ValueListProto zzn() {
        return zzc0 == 11 ? (ValueListProto) zzo0 : ValueListProto.zzdi();
    }

    public final boolean zzm() {
        return zzc0 == 11;
    }

    final void zzs11(ValueListProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 11;
    }

    public final ValueMapProto zzo() {
        return zzc0 == 12 ? (ValueMapProto) zzo0 : ValueMapProto.zzdi();
    }

    final void zzs12(ValueMapProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 12;
    }

    public final zzazg zzp() {
        return zzc0 == 13 ? (zzazg) zzo0 : zzazg.zzc();
    }

    final void zzs13(zzazg value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 13;
    }

    public final EnumValueProto zzq() {
        return zzc0 == 14 ? (EnumValueProto) zzo0 : EnumValueProto.zzdi();
    }

    final void zzs14(EnumValueProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 14;
    }

    public final TimeOfDayProto zzr() {
        return zzc0 == 15 ? (TimeOfDayProto) zzo0 : TimeOfDayProto.zzdi();
    }

    final void zzs15(TimeOfDayProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 15;
    }

    public final DateProto zzs() {
        return zzc0 == 16 ? (DateProto) zzo0 : DateProto.zzi();
    }

    final void zzs16(DateProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 16;
    }

    public final MonthProto zzt() {
        MonthProto value = zzc0 == 17 ? MonthProto.zza((Integer) zzo0) : MonthProto.values()[0];
        return zzO(value == null ? MonthProto.UNRECOGNIZED : value);
    }

    final void zzs17(MonthProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value.getNumber();
        zzc0 = 17;
    }

    public final DayOfWeekProto zzu() {
        DayOfWeekProto value = zzc0 == 18 ? DayOfWeekProto.zza((Integer) zzo0) : DayOfWeekProto.values()[0];
        return zzO(value == null ? DayOfWeekProto.UNRECOGNIZED : value);
    }

    final void zzs18(DayOfWeekProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value.getNumber();
        zzc0 = 18;
    }

    public final SolarTimeProto zzv() {
        return zzc0 == 19 ? (SolarTimeProto) zzo0 : SolarTimeProto.zzdi();
    }

    final void zzs19(SolarTimeProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 19;
    }

    public final zzbqx zzw() {
        return zzc0 == 20 ? (zzbqx) zzo0 : zzbqx.zzdi();
    }

    final void zzs20(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 20;
    }

    public final EntityProto zzx() {
        return zzc0 == 21 ? (EntityProto) zzo0 : EntityProto.zzdi();
    }

    final void zzs21(EntityProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 21;
    }

    public final String zzy() {
        return zzc0 == 22 ? (String) zzo0 : "";
    }

    final void zzs22(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 22;
    }

    public final boolean zzz() {
        return zzc0 == 23;
    }

    final void zzs23(zzawe value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value.getNumber();
        zzc0 = 23;
    }

    private static <E extends Enum<E>> E zzO(E value) {
        return value;
    }

    // The field number of the kind that is set; 0 when none is.
    public final int zzZ() {
        return zzc0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0017\u0001\u0000\u0001\u0017\u0017\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u0035\u0000\u0003\u003e\u0000\u0004\u0036\u0000\u0005\u0034\u0000\u0006\u0033\u0000\u0007\u023b\u0000\u0008\u003a\u0000\u0009\u003d\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003f\u0000\u0012\u003f\u0000\u0013\u003c\u0000\u0014\u003c\u0000\u0015\u003c\u0000\u0016\u023b\u0000\u0017\u003f\u0000",
                        new Object[]{"zzo0", "zzc0", EnumValueProto.class, ValueListProto.class, ValueMapProto.class, zzazg.class, EnumValueProto.class, TimeOfDayProto.class, DateProto.class, SolarTimeProto.class, zzbqx.class, EntityProto.class});
            case 3:
                return new zzbdi();
            case 4:
                return new zzbdh();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
