/*
 * Singleton function; each invoke builds a new EnergyProgramsTrait.EnergyProgramEvent, so no two
 * callers share one object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyProgramEventFactory implements Function0 {
    static final EnergyProgramEventFactory INSTANCE = new EnergyProgramEventFactory();

    private EnergyProgramEventFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EnergyProgramsTrait.EnergyProgramEvent();
    }
}
