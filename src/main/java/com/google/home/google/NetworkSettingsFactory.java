package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class NetworkSettingsFactory implements Function0 {
    static final NetworkSettingsFactory INSTANCE = new NetworkSettingsFactory();

    private NetworkSettingsFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new NetworkControlTrait.NetworkSettings();
    }
}
