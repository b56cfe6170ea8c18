package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ElevatorFloorFactory implements Function0 {
    static final ElevatorFloorFactory INSTANCE = new ElevatorFloorFactory();

    private ElevatorFloorFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 covers both parameters, so the ElevatorFloor holds only default values and the
        // nulls are ignored.
        return new ElevatorControlTrait.ElevatorFloor();
    }
}
