package com.google.android.gms.internal.home;

// Sunrise or sunset.
public enum zzayr implements zzbru {
    SOLAR_TIME_TYPE_UNSPECIFIED(0),
    SUNRISE(1),
    SUNSET(2),
    UNRECOGNIZED(-1);

    private final int zzb;

    zzayr(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static zzayr zza(int number) {
        for (zzayr value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
