package com.google.android.gms.internal.home;

// Where an energy figure comes from. The numbers follow the order of the names.
public enum EnergyInformationSourceTypeProto implements zzbru {
    SOURCE_TYPE_UNSPECIFIED(0),
    SOURCE_TYPE_STATE_OR_PROVINCE_LEVEL_STATISTICS(1),
    SOURCE_TYPE_NATIONAL_LEVEL_STATISTICS(2),
    SOURCE_TYPE_USER_SPECIFIED(3),
    SOURCE_TYPE_UTILITY_LINKING(4),
    SOURCE_TYPE_ENGINEERING_ESTIMATE(5),
    SOURCE_TYPE_DEFAULT_FALLBACK(6),
    SOURCE_TYPE_THERMOSTAT_DATA(7),
    UNRECOGNIZED(-1);

    private final int zzb;

    EnergyInformationSourceTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static EnergyInformationSourceTypeProto zza(int number) {
        for (EnergyInformationSourceTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
