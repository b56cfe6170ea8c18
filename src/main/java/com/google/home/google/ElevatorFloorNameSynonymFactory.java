/*
 * Singleton no-argument function; each invoke returns a new ElevatorControlTrait.FloorNameSynonym,
 * so every caller holds a separate object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ElevatorFloorNameSynonymFactory implements Function0 {
    static final ElevatorFloorNameSynonymFactory INSTANCE = new ElevatorFloorNameSynonymFactory();

    private ElevatorFloorNameSynonymFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ElevatorControlTrait.FloorNameSynonym();
    }
}
