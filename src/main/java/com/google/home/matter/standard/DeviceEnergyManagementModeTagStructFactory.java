package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DeviceEnergyManagementModeTagStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementModeTagStructFactory();
    }

    public final DeviceEnergyManagementModeTrait.ModeTagStruct invoke() {
        // Mask 3 sets both bits, so both arguments take their declared defaults; each call builds
        // a new struct rather than sharing one.
        return (DeviceEnergyManagementModeTrait.ModeTagStruct) new DeviceEnergyManagementModeTrait.ModeTagStruct();
    }

    static final DeviceEnergyManagementModeTagStructFactory INSTANCE;

    private DeviceEnergyManagementModeTagStructFactory() {
    }
}
