/*
 * Singleton function; each invoke returns a newly built ElevatorControlTrait.ElevatorFloor, never
 * a cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ElevatorFloorFactory implements Function0 {
    static final ElevatorFloorFactory INSTANCE = new ElevatorFloorFactory();

    private ElevatorFloorFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ElevatorControlTrait.ElevatorFloor();
    }
}
