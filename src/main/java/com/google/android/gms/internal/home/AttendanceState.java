package com.google.android.gms.internal.home;

/**
 * Enum for how many household members are present in a structure, keyed by wire number. fromNumber
 * decodes a stored int, and getNumber encodes one back.
 */
public enum AttendanceState implements EnumLite {
    ATTENDANCE_STATE_UNSPECIFIED(0),
    ATTENDANCE_STATE_UNKNOWN(1),
    ATTENDANCE_STATE_NO_HOUSEHOLD_MEMBERS(2),
    ATTENDANCE_STATE_SOME_HOUSEHOLD_MEMBERS(3),
    ATTENDANCE_STATE_ALL_HOUSEHOLD_MEMBERS(4),
    UNRECOGNIZED(-1);

    private final int value;

    AttendanceState(int i) {
        this.value = i;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 4, including -1. Callers such as
     * AttendanceStateMessage.getState must map the null themselves.
     */
    public static AttendanceState fromNumber(int i) {
        if (i == 0) {
            return ATTENDANCE_STATE_UNSPECIFIED;
        }
        if (i == 1) {
            return ATTENDANCE_STATE_UNKNOWN;
        }
        if (i == 2) {
            return ATTENDANCE_STATE_NO_HOUSEHOLD_MEMBERS;
        }
        if (i == 3) {
            return ATTENDANCE_STATE_SOME_HOUSEHOLD_MEMBERS;
        }
        // Reached for 4 or any unknown value; only 4 falls through to ALL_HOUSEHOLD_MEMBERS.
        if (i != 4) {
            return null;
        }
        return ATTENDANCE_STATE_ALL_HOUSEHOLD_MEMBERS;
    }

    @Override // com.google.android.gms.internal.home.EnumLite
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return this.value;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return Integer.toString(this.value);
    }
}
