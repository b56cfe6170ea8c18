package com.google.android.gms.internal.home;

// Sunrise or sunset.
public enum SolarTimeTypeProto implements zzbru {
    SOLAR_TIME_TYPE_UNSPECIFIED(0),
    SUNRISE(1),
    SUNSET(2),
    UNRECOGNIZED(-1);

    private final int zzb;

    SolarTimeTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static SolarTimeTypeProto zza(int number) {
        for (SolarTimeTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
