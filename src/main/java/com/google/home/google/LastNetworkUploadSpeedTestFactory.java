package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class LastNetworkUploadSpeedTestFactory implements Function0 {
    static final LastNetworkUploadSpeedTestFactory INSTANCE = new LastNetworkUploadSpeedTestFactory();

    private LastNetworkUploadSpeedTestFactory() {}

    @Override
    public final Object invoke() {
        // Reading the adapter field makes sure the adapter class is initialized.
        int initMarker = NetworkControlTrait.Attributes.Adapter.initMarker;
        // Mask 7 (binary 111) sets one bit per argument, so all three take their declared
        // defaults.
        return new NetworkControlTrait.LastNetworkUploadSpeedTest(0L, 0.0f, null, 7, null);
    }
}
