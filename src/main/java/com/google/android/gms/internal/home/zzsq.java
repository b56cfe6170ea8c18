package com.google.android.gms.internal.home;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class zzsq {
    @NotNull
    private static final com.google.nest.platform.mesh.interaction.zzo zza = new com.google.nest.platform.mesh.interaction.zzo(null, CollectionsKt.listOf(new com.google.nest.platform.mesh.interaction.zzn("home.internal.types.ApplicationInfo")), 1, null);

    public static final com.google.nest.platform.mesh.interaction.zzo zza() {
        return zza;
    }
}
