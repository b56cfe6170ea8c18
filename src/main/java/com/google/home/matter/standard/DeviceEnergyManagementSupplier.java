/*
 * Defers the lookup of the DeviceEnergyManagement trait: each invoke call asks the stored
 * TraitProvider for it and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class DeviceEnergyManagementSupplier implements Function0 {

    public DeviceEnergyManagementSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final DeviceEnergyManagement invoke() {
        return (DeviceEnergyManagement) provider.trait(DeviceEnergyManagement.Companion);
    }

    private final TraitProvider provider;
}
