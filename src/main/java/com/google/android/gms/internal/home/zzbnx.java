/*
 * Receives a non-null string, either paired with a long or alone.
 */
package com.google.android.gms.internal.home;

import org.jetbrains.annotations.NotNull;

public interface zzbnx {
    void zza(@NotNull String str, long value);

    void zzb(@NotNull String str);
}
