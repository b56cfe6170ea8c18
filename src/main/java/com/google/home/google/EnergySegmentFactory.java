/*
 * Singleton no-argument function that gives every invoke its own new EnergyProgramsTrait.Segment
 * rather than a shared cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergySegmentFactory implements Function0 {
    static final EnergySegmentFactory INSTANCE = new EnergySegmentFactory();

    private EnergySegmentFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new EnergyProgramsTrait.Segment();
    }
}
