/*
 * Throws a NullPointerException when the reference is null and otherwise returns it unchanged. The
 * exception message is String.valueOf of the given object, so a null message becomes "null"
 * without failing.
 */
package com.google.android.gms.internal.home;

// Argument checks.
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T zzc(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
