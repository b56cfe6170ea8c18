/*
 * Singleton Segment factory; mask 7 = 1 | 2 | 4 marks both zeros and the null as unset, so all
 * three take their defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergySegmentFactory2 implements Function0 {
    static final EnergySegmentFactory2 INSTANCE = new EnergySegmentFactory2();

    private EnergySegmentFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EnergyProgramsTrait.Segment(0, 0, null, 7, null);
    }
}
