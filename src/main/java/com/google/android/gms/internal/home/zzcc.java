package com.google.android.gms.internal.home;

// Collects name=value pairs and prints them as SimpleName{a=1, b=2}.
public final class zzcc {
    private final StringBuilder zza;
    private boolean zzb;

    zzcc(String className) {
        zza = new StringBuilder(className).append('{');
    }

    public zzcc zza(String name, Object value) {
        zza.append(zzb ? ", " : "").append(name).append('=').append(value);
        zzb = true;
        return this;
    }

    @Override
    public String toString() {
        return zza + "}";
    }
}
