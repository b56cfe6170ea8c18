package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CurrentParkingLocationFactory implements Function0 {
    static final CurrentParkingLocationFactory INSTANCE = new CurrentParkingLocationFactory();

    private CurrentParkingLocationFactory() {}

    @Override
    public final Object invoke() {
        // Mask 3 (binary 11) covers both arguments, so each field gets its declared default on
        // every call.
        return new ParkingLocationTrait.CurrentParkingLocation();
    }
}
