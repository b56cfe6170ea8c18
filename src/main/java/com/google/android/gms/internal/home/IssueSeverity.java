package com.google.android.gms.internal.home;

// The severity of a validation issue. The numbers follow the order of the names.
public enum IssueSeverity implements zzbru {
    SEVERITY_UNSPECIFIED(0),
    ERROR(1),
    WARNING(2),
    UNRECOGNIZED(-1);

    private final int zzb;

    IssueSeverity(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static IssueSeverity zza(int number) {
        for (IssueSeverity value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
