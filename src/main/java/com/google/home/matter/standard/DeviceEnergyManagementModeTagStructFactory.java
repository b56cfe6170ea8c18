/*
 * Singleton Function0, created once in the static initializer, whose invoke hands out a new
 * ModeTagStruct; the private constructor keeps other classes from making more instances.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DeviceEnergyManagementModeTagStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementModeTagStructFactory();
    }

    public final DeviceEnergyManagementModeTrait.ModeTagStruct invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return (DeviceEnergyManagementModeTrait.ModeTagStruct) new DeviceEnergyManagementModeTrait.ModeTagStruct();
    }

    static final DeviceEnergyManagementModeTagStructFactory INSTANCE;

    private DeviceEnergyManagementModeTagStructFactory() {
    }
}
