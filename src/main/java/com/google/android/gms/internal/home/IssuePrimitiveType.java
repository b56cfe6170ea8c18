package com.google.android.gms.internal.home;

// A primitive type named in a validation issue. The numbers follow the order of the names.
public enum IssuePrimitiveType implements zzbru {
    PRIMITIVE_TYPE_UNSPECIFIED(0),
    INT(1),
    UINT(2),
    DOUBLE(3),
    STRING(4),
    BOOLEAN(5),
    BYTES(6),
    UNRECOGNIZED(-1);

    private final int zzb;

    IssuePrimitiveType(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static IssuePrimitiveType zza(int number) {
        for (IssuePrimitiveType value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
