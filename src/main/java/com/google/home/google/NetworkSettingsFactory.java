package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class NetworkSettingsFactory implements Function0 {
    static final NetworkSettingsFactory INSTANCE = new NetworkSettingsFactory();

    private NetworkSettingsFactory() {}

    @Override
    public final Object invoke() {
        // Mask 1 covers the single argument, so it takes its declared default. Each call returns a
        // new object.
        return new NetworkControlTrait.NetworkSettings();
    }
}
