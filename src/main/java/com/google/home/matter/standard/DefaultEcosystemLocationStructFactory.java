/*
 * Supplies a new EcosystemInformationTrait.EcosystemLocationStruct on each invoke, with null and
 * zero field values, through one shared stateless instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultEcosystemLocationStructFactory implements Function0 {
    /**
     * This is the only instance, because the constructor is private; the class keeps no state
     * between calls.
     */
    static final DefaultEcosystemLocationStructFactory INSTANCE = new DefaultEcosystemLocationStructFactory();

    private DefaultEcosystemLocationStructFactory() {
    }

    @Override
    public final Object invoke() {
        int i = EcosystemInformationTrait.Attributes.Adapter.zbb;
        return new EcosystemInformationTrait.EcosystemLocationStruct(null, null, 0L, (byte) 0, 15, null);
    }
}
