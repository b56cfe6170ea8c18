/*
 * Enumerates failure reasons numbered 0 to 4, plus UNRECOGNIZED at -1, which DeviceStats stores as
 * ints and maps back.
 */
package com.google.android.gms.internal.home;

public enum FailureReason implements zzbru {
    FAILURE_REASON_UNSPECIFIED(0),
    FAILURE_REASON_QUERY_UNRELIABLE(1),
    FAILURE_REASON_EXECUTION_UNRELIABLE(2),
    FAILURE_REASON_LATENCY_UNRELIABLE(3),
    FAILURE_REASON_STATE_ACCURACY_UNRELIABLE(4),
    UNRECOGNIZED(-1);
    
    private final int number;

    private FailureReason(int i) {
        this.number = i;
    }

    /**
     * UNRECOGNIZED returns zzbsd.zza() instead of -1, yet toString prints the stored field, giving
     * "-1"; LATENCY prints "3".
     */
    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        return zzbsd.zza();
    }

    @Override // java.lang.Object
    public final String toString() {
        return Integer.toString(this.number);
    }
}
