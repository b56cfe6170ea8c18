package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class GuestNetworkSettingsFactory implements Function0 {
    static final GuestNetworkSettingsFactory INSTANCE = new GuestNetworkSettingsFactory();

    private GuestNetworkSettingsFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new NetworkControlTrait.GuestNetworkSettings();
    }
}
