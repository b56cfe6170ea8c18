/*
 * Starts a ToStringHelper named by the runtime class's simple name, not the declared type.
 */
package com.google.android.gms.internal.home;

// toString helpers: zza(instance) starts "SimpleName{".
public final class ToStringHelpers {
    private ToStringHelpers() {
    }

    public static ToStringHelper zza(Object instance) {
        return new ToStringHelper(instance.getClass().getSimpleName());
    }
}
