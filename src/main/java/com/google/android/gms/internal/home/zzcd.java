package com.google.android.gms.internal.home;

// toString helpers: zza(instance) starts "SimpleName{".
public final class zzcd {
    private zzcd() {
    }

    public static zzcc zza(Object instance) {
        return new zzcc(instance.getClass().getSimpleName());
    }
}
