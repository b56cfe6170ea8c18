package com.google.android.gms.internal.home;

/**
 * Enum mapping each reason an attendance state changed to its wire number.
 * AttendanceChangeReasonMap decodes these numbers, and AttendanceStateMessage stores them as ints.
 */
public enum AttendanceChangeReason implements EnumLite {
    ATTENDANCE_CHANGE_REASON_UNSPECIFIED(0),
    ATTENDANCE_CHANGE_REASON_GEOFENCE(1),
    ATTENDANCE_CHANGE_REASON_WIFI_NETWORK_CONNECTIVITY(2),
    ATTENDANCE_CHANGE_REASON_ARMED_TO_AWAY(3),
    ATTENDANCE_CHANGE_REASON_EXPLICIT_STRUCTURE_MODE_CHANGE(4),
    ATTENDANCE_CHANGE_REASON_EXPLICIT_USER_PRESENCE_CHANGE(5),
    /**
     * Used for any stored number outside 0 to 5; the converter maps unknown numbers to this
     * constant.
     */
    UNRECOGNIZED(-1);

    private final int value;

    AttendanceChangeReason(int i) {
        this.value = i;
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
        // Prints the number, e.g. "3" for ARMED_TO_AWAY, not the constant name.
        return Integer.toString(this.value);
    }
}
