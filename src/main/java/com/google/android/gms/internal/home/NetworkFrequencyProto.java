package com.google.android.gms.internal.home;

// A Wi-Fi frequency band. The numbers follow the order of the names.
public enum NetworkFrequencyProto implements zzbru {
    NETWORK_FREQUENCY_UNSPECIFIED(0),
    NETWORK_FREQUENCY_TWO_POINT_FOUR_GHZ(1),
    NETWORK_FREQUENCY_FIVE_GHZ(2),
    NETWORK_FREQUENCY_SIX_GHZ(3),
    UNRECOGNIZED(-1);

    private final int zzb;

    NetworkFrequencyProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static NetworkFrequencyProto zza(int number) {
        for (NetworkFrequencyProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
