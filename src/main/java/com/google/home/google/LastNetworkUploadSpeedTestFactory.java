/*
 * Supplies upload speed test structs through one shared stateless instance; each invoke returns a
 * newly built struct, never a cached one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class LastNetworkUploadSpeedTestFactory implements Function0 {
    static final LastNetworkUploadSpeedTestFactory INSTANCE = new LastNetworkUploadSpeedTestFactory();

    private LastNetworkUploadSpeedTestFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default.
        return new NetworkControlTrait.LastNetworkUploadSpeedTest();
    }
}
