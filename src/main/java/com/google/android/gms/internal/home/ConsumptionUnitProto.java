package com.google.android.gms.internal.home;

// An energy or fuel consumption unit. The numbers follow the order of the names.
public enum ConsumptionUnitProto implements zzbru {
    CONSUMPTION_UNIT_UNSPECIFIED(0),
    CONSUMPTION_UNIT_KWH(1),
    CONSUMPTION_UNIT_THERMS(2),
    CONSUMPTION_UNIT_GALLONS(3),
    CONSUMPTION_UNIT_CUBIC_FEET(4),
    CONSUMPTION_UNIT_BTU(5),
    CONSUMPTION_UNIT_LITERS(6),
    CONSUMPTION_UNIT_CUBIC_METERS(7),
    CONSUMPTION_UNIT_MEGAJOULES(8),
    UNRECOGNIZED(-1);

    private final int zzb;

    ConsumptionUnitProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static ConsumptionUnitProto zza(int number) {
        for (ConsumptionUnitProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
