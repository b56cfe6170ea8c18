/*
 * Singleton supplier, created at class initialization, that returns a new ConstraintsStruct whose
 * fields all hold their declared defaults.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementConstraintsStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementConstraintsStructFactory();
    }

    public final DeviceEnergyManagementTrait.ConstraintsStruct invoke() {
        // Mask 31 (binary 11111) marks all five arguments as defaulted, so the zeros and nulls
        // passed in are not used.
        return (DeviceEnergyManagementTrait.ConstraintsStruct) new DeviceEnergyManagementTrait.ConstraintsStruct(0, 0, null, null, null, 31, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementConstraintsStructFactory INSTANCE;

    private DeviceEnergyManagementConstraintsStructFactory() {
    }
}
