/*
 * Defers the lookup of the DeviceEnergyManagementMode trait: each invoke call asks the held
 * TraitProvider for it and casts the result to that type.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class DeviceEnergyManagementModeSupplier implements Function0 {

    public DeviceEnergyManagementModeSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final DeviceEnergyManagementMode invoke() {
        return (DeviceEnergyManagementMode) provider.trait(DeviceEnergyManagementMode.Companion);
    }

    private final TraitProvider provider;
}
