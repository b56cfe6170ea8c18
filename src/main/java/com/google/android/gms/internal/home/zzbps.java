package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbps {
    private zzbps() {
    }

    // Adds every value to a repeated field's list; a null value is refused.
    public static void zzae(Iterable values, List list) {
        for (Object value : values) {
            list.add(java.util.Objects.requireNonNull(value, "repeated field element"));
        }
    }
}
