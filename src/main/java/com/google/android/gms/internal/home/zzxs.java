/*
 * Interface whose one method zzb returns a HomeObjectsFlow marked as never null.
 */
package com.google.android.gms.internal.home;

import com.google.home.HomeObjectsFlow;

import org.jetbrains.annotations.NotNull;

public interface zzxs {
    @NotNull
    HomeObjectsFlow zzb();
}
