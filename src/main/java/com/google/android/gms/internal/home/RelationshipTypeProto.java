package com.google.android.gms.internal.home;

// How a device object relates to its parent object. The numbers follow the order of the names.
public enum RelationshipTypeProto implements zzbru {
    UNSPECIFIED(0),
    BRIDGED_DEVICE(1),
    UNRECOGNIZED(-1);

    private final int zzb;

    RelationshipTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static RelationshipTypeProto zza(int number) {
        for (RelationshipTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
