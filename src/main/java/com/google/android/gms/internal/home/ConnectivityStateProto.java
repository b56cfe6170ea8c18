package com.google.android.gms.internal.home;

// ConnectivityTrait's ConnectivityState: numbered as ConnectivityTrait.ConnectivityState's ids.
public enum ConnectivityStateProto implements zzbru {
    CONNECTIVITY_UNSPECIFIED(0),
    ONLINE(1),
    OFFLINE(2),
    PARTIAL_ONLINE(3),
    UNRECOGNIZED(-1);

    private final int number;

    private ConnectivityStateProto(int i) {
        this.number = i;
    }

    // The value of a number, or null for a number this version does not know.
    public static ConnectivityStateProto zza(int number) {
        for (ConnectivityStateProto value : values()) {
            if (value != UNRECOGNIZED && value.number == number) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        return zzbsd.zza();
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }
}
