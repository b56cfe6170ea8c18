package com.google.android.gms.internal.home;

// A status whose values are not named here; 0 is unspecified.
public enum StatusValue implements zzbru {
    STATUS_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int zzb;

    StatusValue(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static StatusValue forNumber(int number) {
        for (StatusValue value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
