/*
 * Holds one LeveledLogger tagged "HomeSdk:Assertion", created once when the class loads. zza()
 * hands that same instance to every caller.
 */
package com.google.android.gms.internal.home;

import org.jetbrains.annotations.NotNull;

public final class AssertionLoggerHolder {
    public static final int zza = 0;
    @NotNull
    private static final LeveledLogger zzb = LeveledLoggerFactory.zza("HomeSdk:Assertion");

    @NotNull
    public static final LeveledLogger zza() {
        return zzb;
    }
}
