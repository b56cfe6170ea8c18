package com.google.android.gms.internal.home;

// An entity type named in a validation issue. The numbers follow the order of the names.
public enum IssueEntityKind implements zzbru {
    ENTITY_KIND_UNSPECIFIED(0),
    DEVICE_TYPE(1),
    UNRECOGNIZED(-1);

    private final int zzb;

    IssueEntityKind(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static IssueEntityKind zza(int number) {
        for (IssueEntityKind value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
