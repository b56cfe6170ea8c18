/*
 * Singleton supplier, built at class initialization, that returns a new ForecastStruct with every
 * field at its default on each invoke call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DeviceEnergyManagementForecastStructFactory implements Function0 {

    static {
        INSTANCE = new DeviceEnergyManagementForecastStructFactory();
    }

    public final DeviceEnergyManagementTrait.ForecastStruct invoke() {
        // Mask 511 is 2^9 − 1, one bit for each of the nine arguments, so none of the placeholder
        // values passed in are used.
        return (DeviceEnergyManagementTrait.ForecastStruct) new DeviceEnergyManagementTrait.ForecastStruct(0, null, 0, 0, null, null, false, null, null, 511, (DefaultConstructorMarker) null);
    }

    static final DeviceEnergyManagementForecastStructFactory INSTANCE;

    private DeviceEnergyManagementForecastStructFactory() {
    }
}
