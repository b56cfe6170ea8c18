package com.google.android.gms.internal.home;

// A day of the week.
public enum DayOfWeekProto implements zzbru {
    DAY_OF_WEEK_UNSPECIFIED(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7),
    UNRECOGNIZED(-1);

    private final int zzb;

    DayOfWeekProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static DayOfWeekProto zza(int number) {
        for (DayOfWeekProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
