package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementPowerAdjustCapabilityStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementPowerAdjustCapabilityStructFactory();
    }

    public final DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct invoke() {
        // Mask 3 defaults both arguments, so the two nulls are never used; each call builds a new
        // struct rather than sharing one.
        return (DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct) new DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct(null, null, 3, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementPowerAdjustCapabilityStructFactory INSTANCE;

    private DeviceEnergyManagementPowerAdjustCapabilityStructFactory() {
    }
}
