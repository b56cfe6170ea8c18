package com.google.android.gms.internal.home;

// How heat is delivered to the rooms. The numbers follow the order of the names.
public enum DeliveryTypeProto implements zzbru {
    DELIVERY_TYPE_UNSPECIFIED(0),
    DELIVERY_TYPE_FORCED_AIR(1),
    DELIVERY_TYPE_IN_FLOOR_RADIANT(2),
    DELIVERY_TYPE_RADIATORS(3),
    DELIVERY_TYPE_ELECTRIC_STRIP(4),
    UNRECOGNIZED(-1);

    private final int zzb;

    DeliveryTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static DeliveryTypeProto zza(int number) {
        for (DeliveryTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
