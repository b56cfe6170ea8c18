/*
 * Hands out current parking location objects built with the no-argument constructor through one
 * shared stateless instance; each invoke returns a new one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CurrentParkingLocationFactory implements Function0 {
    static final CurrentParkingLocationFactory INSTANCE = new CurrentParkingLocationFactory();

    private CurrentParkingLocationFactory() {}

    @Override
    public final Object invoke() {
        return new ParkingLocationTrait.CurrentParkingLocation();
    }
}
