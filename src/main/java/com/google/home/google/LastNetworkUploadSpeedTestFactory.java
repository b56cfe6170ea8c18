package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class LastNetworkUploadSpeedTestFactory implements Function0 {
    static final LastNetworkUploadSpeedTestFactory INSTANCE = new LastNetworkUploadSpeedTestFactory();

    private LastNetworkUploadSpeedTestFactory() {}

    @Override
    public final Object invoke() {
        // Mask 7 (binary 111) sets one bit per argument, so all three take their declared
        // defaults.
        return new NetworkControlTrait.LastNetworkUploadSpeedTest();
    }
}
