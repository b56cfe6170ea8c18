/*
 * Supplies a new EcosystemInformationTrait.LocationDescriptorStruct with null field values on each
 * invoke, through one shared stateless singleton.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultLocationDescriptorStructFactory implements Function0 {
    /**
     * This is the only instance; the private constructor keeps others from being created.
     */
    static final DefaultLocationDescriptorStructFactory INSTANCE = new DefaultLocationDescriptorStructFactory();

    private DefaultLocationDescriptorStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new EcosystemInformationTrait.LocationDescriptorStruct(null, null, null, 7, null);
    }
}
