package com.google.android.gms.internal.home;

// A time of day.
public final class TimeOfDayProto extends zzbrq<TimeOfDayProto, TimeOfDayProtoBuilder> implements zzbsw {
    private static final TimeOfDayProto zza;
    private int zzf1 = 0;
    private int zzf2 = 0;
    private int zzf3 = 0;
    private int zzf4 = 0;

    static {
        TimeOfDayProto instance = new TimeOfDayProto();
        zza = instance;
        zzbrq.zzas(TimeOfDayProto.class, instance);
    }

    private TimeOfDayProto() {
    }

    static TimeOfDayProto zzdi() {
        return zza;
    }

    public static TimeOfDayProtoBuilder zzi() {
        return (TimeOfDayProtoBuilder) zza.zzam();
    }

    public final int zzc() {
        return zzf1;
    }

    final void zzs1(int value) {
        zzf1 = value;
    }

    public final int zzf() {
        return zzf2;
    }

    final void zzs2(int value) {
        zzf2 = value;
    }

    public final int zzg() {
        return zzf3;
    }

    final void zzs3(int value) {
        zzf3 = value;
    }

    public final int zzh() {
        return zzf4;
    }

    final void zzs4(int value) {
        zzf4 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4"});
            case 3:
                return new TimeOfDayProto();
            case 4:
                return new TimeOfDayProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
