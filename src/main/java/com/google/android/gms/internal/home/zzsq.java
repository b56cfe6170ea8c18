/*
 * Holds one DeviceTarget, built once when the class loads from an empty list and a one-element
 * list naming the ApplicationInfo type. zza() hands out that same instance to every caller.
 */
package com.google.android.gms.internal.home;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class zzsq {
    @NotNull
    private static final com.google.nest.platform.mesh.interaction.DeviceTarget zza = new com.google.nest.platform.mesh.interaction.DeviceTarget(CollectionsKt.emptyList(), CollectionsKt.listOf(new com.google.nest.platform.mesh.interaction.zzn("home.internal.types.ApplicationInfo")));

    public static final com.google.nest.platform.mesh.interaction.DeviceTarget zza() {
        return zza;
    }
}
