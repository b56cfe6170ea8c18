package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class LastNetworkDownloadSpeedTestFactory implements Function0 {
    static final LastNetworkDownloadSpeedTestFactory INSTANCE = new LastNetworkDownloadSpeedTestFactory();

    private LastNetworkDownloadSpeedTestFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new NetworkControlTrait.LastNetworkDownloadSpeedTest();
    }
}
