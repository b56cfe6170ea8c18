package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class LastNetworkDownloadSpeedTestFactory implements Function0 {
    static final LastNetworkDownloadSpeedTestFactory INSTANCE = new LastNetworkDownloadSpeedTestFactory();

    private LastNetworkDownloadSpeedTestFactory() {}

    @Override
    public final Object invoke() {
        // Mask 7 sets a bit for each of the three arguments, so all take their declared defaults.
        // Each call returns a new instance.
        return new NetworkControlTrait.LastNetworkDownloadSpeedTest();
    }
}
