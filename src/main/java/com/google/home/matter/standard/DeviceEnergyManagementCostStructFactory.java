/*
 * Singleton supplier, created once in the static initializer, that returns a fresh CostStruct with
 * default fields on every invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementCostStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementCostStructFactory();
    }

    public final DeviceEnergyManagementTrait.CostStruct invoke() {
        // Mask 15 (binary 1111) covers the four arguments, so each placeholder is replaced by that
        // field's declared default.
        return (DeviceEnergyManagementTrait.CostStruct) new DeviceEnergyManagementTrait.CostStruct(null, 0, (byte) 0, null, 15, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementCostStructFactory INSTANCE;

    private DeviceEnergyManagementCostStructFactory() {
    }
}
