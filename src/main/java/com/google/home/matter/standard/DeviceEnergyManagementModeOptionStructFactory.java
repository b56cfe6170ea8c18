/*
 * Singleton supplier, created once at class initialization, that hands out a new ModeOptionStruct
 * with default fields on every invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementModeOptionStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementModeOptionStructFactory();
    }

    public final DeviceEnergyManagementModeTrait.ModeOptionStruct invoke() {
        // Mask 7 (binary 111) marks all three arguments as defaulted, so the null, zero and null
        // passed in are placeholders.
        return (DeviceEnergyManagementModeTrait.ModeOptionStruct) new DeviceEnergyManagementModeTrait.ModeOptionStruct(null, (byte) 0, null, 7, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementModeOptionStructFactory INSTANCE;

    private DeviceEnergyManagementModeOptionStructFactory() {
    }
}
