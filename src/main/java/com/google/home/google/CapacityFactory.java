/*
 * Singleton Function0 that produces a new ExtendedPowerSourceTrait.Capacity from zero and null on
 * each invoke; its body matches CapacityAttrFactory, including the Attributes.Adapter field read.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CapacityFactory implements Function0<ExtendedPowerSourceTrait.Capacity> {
    static final CapacityFactory INSTANCE = new CapacityFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedPowerSourceTrait.Capacity invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedPowerSourceTrait.Attributes.Adapter.initMarker;
        return new ExtendedPowerSourceTrait.Capacity(0, null, 3, null);
    }

    private CapacityFactory() {
    }
}
