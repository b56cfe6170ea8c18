/*
 * Singleton Function0 that returns a freshly constructed ExtendedThermostatTrait.RangeTarget,
 * built from null arguments, each time invoke is called.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class RangeTargetFactory implements Function0<ExtendedThermostatTrait.RangeTarget> {
    static final RangeTargetFactory INSTANCE = new RangeTargetFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedThermostatTrait.RangeTarget invoke() {
        return new ExtendedThermostatTrait.RangeTarget();
    }

    private RangeTargetFactory() {
    }
}
