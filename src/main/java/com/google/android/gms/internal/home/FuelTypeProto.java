package com.google.android.gms.internal.home;

// A fuel type. The numbers follow the order of the names.
public enum FuelTypeProto implements zzbru {
    FUEL_TYPE_UNSPECIFIED(0),
    FUEL_TYPE_ELECTRICITY(1),
    FUEL_TYPE_NATURAL_GAS(2),
    FUEL_TYPE_HEATING_OIL(3),
    FUEL_TYPE_PROPANE(4),
    FUEL_TYPE_GEOTHERMAL(5),
    FUEL_TYPE_DISTRICT_HEATING(6),
    FUEL_TYPE_PELLETS(7),
    UNRECOGNIZED(-1);

    private final int zzb;

    FuelTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static FuelTypeProto zza(int number) {
        for (FuelTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
