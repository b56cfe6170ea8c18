/*
 * Singleton supplier, created once in the static initializer, that builds a new
 * SlotAdjustmentStruct with default fields on each invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementSlotAdjustmentStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementSlotAdjustmentStructFactory();
    }

    public final DeviceEnergyManagementTrait.SlotAdjustmentStruct invoke() {
        // Mask 7 (binary 111) marks all three arguments as defaulted, so the zero, null and zero
        // passed in are not used.
        return (DeviceEnergyManagementTrait.SlotAdjustmentStruct) new DeviceEnergyManagementTrait.SlotAdjustmentStruct((byte) 0, null, 0, 7, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementSlotAdjustmentStructFactory INSTANCE;

    private DeviceEnergyManagementSlotAdjustmentStructFactory() {
    }
}
