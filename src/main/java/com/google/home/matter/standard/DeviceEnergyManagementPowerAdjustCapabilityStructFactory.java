package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DeviceEnergyManagementPowerAdjustCapabilityStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementPowerAdjustCapabilityStructFactory();
    }

    public final DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct invoke() {
        // Mask 3 defaults both arguments, so the two nulls are never used; each call builds a new
        // struct rather than sharing one.
        return (DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct) new DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct();
    }

    static final DeviceEnergyManagementPowerAdjustCapabilityStructFactory INSTANCE;

    private DeviceEnergyManagementPowerAdjustCapabilityStructFactory() {
    }
}
