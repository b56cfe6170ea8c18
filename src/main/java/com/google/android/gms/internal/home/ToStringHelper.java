/*
 * Created by ToStringHelpers.zza, filled with zza calls, then read with toString.
 */
package com.google.android.gms.internal.home;

// Collects name=value pairs and prints them as SimpleName{a=1, b=2}.
public final class ToStringHelper {
    private final StringBuilder zza;
    /**
     * Becomes true after the first pair, so each later pair is preceded by ", ". For example, a=1
     * then b=2 gives Foo{a=1, b=2}.
     */
    private boolean zzb;

    ToStringHelper(String className) {
        zza = new StringBuilder(className).append('{');
    }

    public ToStringHelper zza(String name, Object value) {
        zza.append(zzb ? ", " : "").append(name).append('=').append(value);
        zzb = true;
        return this;
    }

    @Override
    public String toString() {
        // The brace is added to a new string, so more pairs can still be appended afterwards.
        return zza + "}";
    }
}
