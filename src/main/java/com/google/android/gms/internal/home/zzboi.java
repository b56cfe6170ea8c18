package com.google.android.gms.internal.home;

import java.util.UUID;

// Makes the ids of automation nodes, expressions and variables: a new random UUID on every call.
public final class zzboi {
    private zzboi() {}

    public static String zza() {
        return UUID.randomUUID().toString();
    }
}
