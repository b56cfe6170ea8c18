package com.google.android.gms.internal.home;

// A kind whose values are not named here; 0 is unspecified.
public enum zzbaj implements zzbru {
    KIND_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int zzb;

    zzbaj(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static zzbaj zza(int number) {
        for (zzbaj value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
