package com.google.android.gms.internal.home;

// A chat mode: one-on-one with the agent or a group.
public enum zzbir implements zzbru {
    CHAT_MODE_UNSPECIFIED(0),
    CHAT_MODE_ONE_ON_ONE_WITH_AGENT(1),
    CHAT_MODE_GROUP(2),
    UNRECOGNIZED(-1);

    private final int zzb;

    zzbir(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static zzbir zza(int number) {
        for (zzbir value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
