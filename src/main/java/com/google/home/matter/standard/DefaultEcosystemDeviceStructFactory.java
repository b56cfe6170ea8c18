/*
 * Supplies a new EcosystemInformationTrait.EcosystemDeviceStruct on each invoke, with nulls and
 * zeros for its leading fields, through one shared stateless instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultEcosystemDeviceStructFactory implements Function0 {
    /**
     * This is the only instance, because the constructor is private; the class keeps no state
     * between calls.
     */
    static final DefaultEcosystemDeviceStructFactory INSTANCE = new DefaultEcosystemDeviceStructFactory();

    private DefaultEcosystemDeviceStructFactory() {
    }

    @Override
    public final Object invoke() {
        int i = EcosystemInformationTrait.Attributes.Adapter.zbb;
        return new EcosystemInformationTrait.EcosystemDeviceStruct(null, null, (short) 0, (short) 0, null, null, 0L, (byte) 0, 255, null);
    }
}
