package com.google.android.gms.internal.home;

/**
 * Enum mapping an area attendance feature to its wire numbers. UNRECOGNIZED stands for any number
 * that is not listed here.
 */
public enum AreaAttendanceStateFeature implements EnumLite {
    AREA_ATTENDANCE_STATE_FEATURE_UNSPECIFIED(0),
    AREA_ATTENDANCE_STATE_FEATURE_ENABLED(1),
    UNRECOGNIZED(-1);

    private final int value;

    AreaAttendanceStateFeature(int i) {
        this.value = i;
    }

    @Override // com.google.android.gms.internal.home.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED holds -1 but does not report it; getNumber returns zzbsd.zza() instead.
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return this.value;
    }

    @Override // java.lang.Enum
    public final String toString() {
        // Yields the number rather than the constant name, so ENABLED prints as "1" and
        // UNRECOGNIZED as "-1".
        return Integer.toString(this.value);
    }
}
