package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class GuestNetworkSettingsFactory implements Function0 {
    static final GuestNetworkSettingsFactory INSTANCE = new GuestNetworkSettingsFactory();

    private GuestNetworkSettingsFactory() {}

    @Override
    public final Object invoke() {
        // Mask 1 covers the single argument, so it takes its declared default. Each call returns a
        // new object.
        return new NetworkControlTrait.GuestNetworkSettings();
    }
}
