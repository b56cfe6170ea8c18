package com.google.android.gms.internal.home;

/**
 * Enum of suggestion categories, each holding the number it is stored as.
 */
public enum zzbgb implements zzbru {
    SUGGESTION_TYPE_OTHER(0),
    SUGGESTION_TYPE_SAFETY_AND_SECURITY(1),
    SUGGESTION_TYPE_COMFORT_AND_PRODUCTIVITY(2),
    SUGGESTION_TYPE_EFFICIENCY(3),
    SUGGESTION_TYPE_ENTERTAINMENT(4),
    SUGGESTION_TYPE_MISCELLANEOUS(5),
    UNRECOGNIZED(-1);

    private final int zzh;

    zzbgb(int number) {
        this.zzh = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED returns zzbsd.zza() here rather than its stored -1.
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return zzh;
    }

    @Override
    public final String toString() {
        // Prints the stored number directly, so UNRECOGNIZED prints -1 without going through
        // getNumber.
        return Integer.toString(zzh);
    }
}
