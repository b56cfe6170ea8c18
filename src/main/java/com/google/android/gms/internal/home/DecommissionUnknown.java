/*
 * Singleton DecommissionResult variant; the private constructor leaves INSTANCE as the only
 * object, so it can be compared by identity.
 */
package com.google.android.gms.internal.home;

import org.jetbrains.annotations.NotNull;

public final class DecommissionUnknown extends DecommissionResult {
    @NotNull
    public static final DecommissionUnknown INSTANCE = new DecommissionUnknown();

    private DecommissionUnknown() {
        super();
    }
}
