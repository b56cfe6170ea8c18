/*
 * Keeps one DeviceTarget that is built once when the class loads, with an empty first list and a
 * one-element second list naming the UserToStructureAppInfo type. The getter returns that same
 * instance on every call.
 */
package com.google.android.gms.internal.home;

import com.google.nest.platform.mesh.interaction.DeviceTarget;
import com.google.nest.platform.mesh.interaction.zzn;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AppInfoHolder {

    @NotNull
    private static final DeviceTarget userToStructureAppInfo = new DeviceTarget(CollectionsKt.emptyList(), CollectionsKt.listOf(new zzn("home.internal.types.UserToStructureAppInfo")));

    @NotNull
    public static final DeviceTarget getUserToStructureAppInfo() {
        return userToStructureAppInfo;
    }
}
