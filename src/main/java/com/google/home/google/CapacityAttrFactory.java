/*
 * Supplies default ExtendedPowerSourceTrait.Capacity values through INSTANCE; invoke returns a new
 * Capacity, with every field at its declared default, each time.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CapacityAttrFactory implements Function0<ExtendedPowerSourceTrait.Capacity> {
    static final CapacityAttrFactory INSTANCE = new CapacityAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedPowerSourceTrait.Capacity invoke() {
        return new ExtendedPowerSourceTrait.Capacity();
    }

    private CapacityAttrFactory() {
    }
}
