package com.google.android.gms.internal.home;

// The network a device joins. The numbers follow the order of the names.
public enum NetworkTypeProto implements zzbru {
    NETWORK_TYPE_UNSPECIFIED(0),
    NETWORK_TYPE_WIFI(1),
    NETWORK_TYPE_THREAD(2),
    UNRECOGNIZED(-1);

    private final int zzb;

    NetworkTypeProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static NetworkTypeProto zza(int number) {
        for (NetworkTypeProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
