package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyProgramEventFactory implements Function0 {
    static final EnergyProgramEventFactory INSTANCE = new EnergyProgramEventFactory();

    private EnergyProgramEventFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 31 (1+2+4+8+16) defaults all five fields, so none of the nulls reach the event.
        return new EnergyProgramsTrait.EnergyProgramEvent();
    }
}
