package com.google.android.gms.internal.home;

import com.google.nest.platform.mesh.interaction.DeviceTarget;
import com.google.nest.platform.mesh.interaction.NodeTypeFilter;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AppInfoHolder {

    @NotNull
    private static final DeviceTarget userToStructureAppInfo = new DeviceTarget(null, CollectionsKt.listOf(new NodeTypeFilter("home.internal.types.UserToStructureAppInfo")), 1, null);

    @NotNull
    public static final DeviceTarget getUserToStructureAppInfo() {
        return userToStructureAppInfo;
    }
}
