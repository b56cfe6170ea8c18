/*
 * Enumerates the camera lighting feature flags, each a distinct power of two so they combine into
 * one bitmask; AmbientLightSensor with CameraTriggers gives 1 | 4 = 5.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum CameraLightingFeature implements ClusterBitmapFlag {
    AmbientLightSensor(1L),
    AlsSensitivityConfig(2L),
    CameraTriggers(4L),
    InbuiltPirTrigger(8L),
    DeviceInfo(16L);

    /**
     * Computed once at class load; getEntries returns this same list every time.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    CameraLightingFeature(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
