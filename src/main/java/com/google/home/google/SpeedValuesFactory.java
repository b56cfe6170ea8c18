/*
 * Singleton Function0 named INSTANCE that returns a newly built
 * ExtendedFanControlTrait.SpeedValues, made from null arguments, on each invoke.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SpeedValuesFactory implements Function0<ExtendedFanControlTrait.SpeedValues> {
    static final SpeedValuesFactory INSTANCE = new SpeedValuesFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControlTrait.SpeedValues invoke() {
        return new ExtendedFanControlTrait.SpeedValues();
    }

    private SpeedValuesFactory() {
    }
}
