/*
 * Singleton Function0, built once when the class initializes, that gives a new
 * PowerAdjustCapabilityStruct on every invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DeviceEnergyManagementPowerAdjustCapabilityStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementPowerAdjustCapabilityStructFactory();
    }

    public final DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return (DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct) new DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct();
    }

    /**
     * Set only by the static initializer; the private constructor means callers share this one
     * instance.
     */
    static final DeviceEnergyManagementPowerAdjustCapabilityStructFactory INSTANCE;

    private DeviceEnergyManagementPowerAdjustCapabilityStructFactory() {
    }
}
