package com.google.android.gms.internal.home;

// Timestamp checks.
public final class TimestampChecks {
    private TimestampChecks() {
    }

    // Returns the timestamp when its seconds lie in years 1 to 9999 and its nanos in 0..999,999,999.
    public static zzbtr zza(zzbtr timestamp) {
        long seconds = timestamp.zzc();
        int nanos = timestamp.zzf();
        if (seconds < -62135596800L || seconds > 253402300799L || nanos < 0 || nanos > 999999999) {
            throw new IllegalArgumentException("Timestamp is not valid: seconds=" + seconds + ", nanos=" + nanos);
        }
        return timestamp;
    }
}
