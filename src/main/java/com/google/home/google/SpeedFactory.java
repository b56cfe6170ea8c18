/*
 * Singleton Function0 that creates a new ExtendedFanControlTrait.Speed from null arguments every
 * time invoke is called.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class SpeedFactory implements Function0<ExtendedFanControlTrait.Speed> {
    static final SpeedFactory INSTANCE = new SpeedFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedFanControlTrait.Speed invoke() {
        return new ExtendedFanControlTrait.Speed();
    }

    private SpeedFactory() {
    }
}
