/*
 * Supplies a new EcosystemInformationTrait.DeviceTypeStruct with zero field values on each invoke,
 * through one shared stateless instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultDeviceTypeStructFactory implements Function0 {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final DefaultDeviceTypeStructFactory INSTANCE = new DefaultDeviceTypeStructFactory();

    private DefaultDeviceTypeStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new EcosystemInformationTrait.DeviceTypeStruct(0, (short) 0, 3, null);
    }
}
