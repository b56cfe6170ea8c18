/*
 * Lookup keyed by a non-null string. zza answers directly, zzb is the suspending form, and either
 * may give null.
 */
package com.google.android.gms.internal.home;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface zzach {
    @Nullable
    String zza(@NotNull String key);

    @Nullable
    Object zzb(@NotNull String key, @NotNull Continuation continuation);
}
