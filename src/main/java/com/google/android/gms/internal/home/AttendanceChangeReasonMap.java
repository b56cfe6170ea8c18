package com.google.android.gms.internal.home;

/**
 * Converts stored ints back into AttendanceChangeReason constants. AttendanceStateMessage uses it
 * as its static converter to show the packed reasons ints as enum values.
 */
final class AttendanceChangeReasonMap implements EnumConverter<AttendanceChangeReason> {
    public AttendanceChangeReasonMap() {
    }

    @Override // com.google.android.gms.internal.home.EnumConverter
    public final AttendanceChangeReason fromNumber(int i) {
        AttendanceChangeReason attendanceChangeReason;
        if (i == 0) {
            attendanceChangeReason = AttendanceChangeReason.ATTENDANCE_CHANGE_REASON_UNSPECIFIED;
        } else if (i == 1) {
            attendanceChangeReason = AttendanceChangeReason.ATTENDANCE_CHANGE_REASON_GEOFENCE;
        } else if (i == 2) {
            attendanceChangeReason = AttendanceChangeReason.ATTENDANCE_CHANGE_REASON_WIFI_NETWORK_CONNECTIVITY;
        } else if (i == 3) {
            attendanceChangeReason = AttendanceChangeReason.ATTENDANCE_CHANGE_REASON_ARMED_TO_AWAY;
        } else if (i == 4) {
            attendanceChangeReason = AttendanceChangeReason.ATTENDANCE_CHANGE_REASON_EXPLICIT_STRUCTURE_MODE_CHANGE;
        } else if (i != 5) {
            attendanceChangeReason = null;
        } else {
            attendanceChangeReason = AttendanceChangeReason.ATTENDANCE_CHANGE_REASON_EXPLICIT_USER_PRESENCE_CHANGE;
        }
        return attendanceChangeReason == null ? AttendanceChangeReason.UNRECOGNIZED : attendanceChangeReason;
    }
}
