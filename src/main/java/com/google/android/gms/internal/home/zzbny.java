/*
 * Single-method listener that receives one non-null zzbno event.
 */
package com.google.android.gms.internal.home;

import org.jetbrains.annotations.NotNull;

public interface zzbny {
    void zza(@NotNull zzbno event);
}
