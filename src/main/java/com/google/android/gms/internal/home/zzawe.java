package com.google.android.gms.internal.home;

// The null value.
public enum zzawe implements zzbru {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    private final int zzb;

    zzawe(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static zzawe zza(int number) {
        for (zzawe value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
