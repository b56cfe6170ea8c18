package com.google.android.gms.internal.home;

// A heating or cooling capacity unit. The numbers follow the order of the names.
public enum CapacityUnitProto implements zzbru {
    CAPACITY_UNIT_UNSPECIFIED(0),
    CAPACITY_UNIT_BTU_PER_HOUR(1),
    CAPACITY_UNIT_TONS(2),
    CAPACITY_UNIT_KW(3),
    UNRECOGNIZED(-1);

    private final int zzb;

    CapacityUnitProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static CapacityUnitProto zza(int number) {
        for (CapacityUnitProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
