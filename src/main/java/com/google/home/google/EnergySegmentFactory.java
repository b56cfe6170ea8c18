package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergySegmentFactory implements Function0 {
    static final EnergySegmentFactory INSTANCE = new EnergySegmentFactory();

    private EnergySegmentFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 7 defaults all three fields, so the zeros and null are ignored.
        return new EnergyProgramsTrait.Segment();
    }
}
