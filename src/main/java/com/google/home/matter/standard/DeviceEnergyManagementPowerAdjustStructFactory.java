/*
 * Singleton supplier, created at class initialization, that returns a new PowerAdjustStruct with
 * all fields at their defaults.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementPowerAdjustStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementPowerAdjustStructFactory();
    }

    public final DeviceEnergyManagementTrait.PowerAdjustStruct invoke() {
        // Mask 15 (binary 1111) covers all four arguments, so the zeros passed in are replaced by
        // the declared defaults.
        return (DeviceEnergyManagementTrait.PowerAdjustStruct) new DeviceEnergyManagementTrait.PowerAdjustStruct(0L, 0L, 0, 0, 15, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementPowerAdjustStructFactory INSTANCE;

    private DeviceEnergyManagementPowerAdjustStructFactory() {
    }
}
