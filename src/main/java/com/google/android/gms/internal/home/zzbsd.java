package com.google.android.gms.internal.home;

public final class zzbsd {
    private zzbsd() {
    }

    // The number of an enum's UNRECOGNIZED value.
    public static int zza() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
