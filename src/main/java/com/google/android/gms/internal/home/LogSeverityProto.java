/*
 * Severity constants numbered 0 to 4, plus UNRECOGNIZED at -1; zzb turns a number back into a
 * constant.
 */
package com.google.android.gms.internal.home;

// How severe an event is.
public enum LogSeverityProto implements zzbru {
    SEVERITY_UNSPECIFIED(0),
    PRODUCTION_CRITICAL(1),
    PRODUCTION_STANDARD(2),
    INFO(3),
    DEBUG(4),
    UNRECOGNIZED(-1);

    private final int zzg;

    LogSeverityProto(int number) {
        this.zzg = number;
    }

    /**
     * Returns null, not UNRECOGNIZED, for a number with no constant, such as 7 or -1.
     */
    public static LogSeverityProto zzb(int number) {
        for (LogSeverityProto value : values()) {
            if (value.zzg == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            return zzbsd.zza();
        }
        return zzg;
    }

    @Override
    public final String toString() {
        // Prints the stored number without going through getNumber, so UNRECOGNIZED prints -1.
        return Integer.toString(zzg);
    }
}
