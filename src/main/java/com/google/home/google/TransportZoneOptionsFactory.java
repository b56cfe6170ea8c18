package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportZoneOptionsFactory implements Function0 {
    static final TransportZoneOptionsFactory INSTANCE = new TransportZoneOptionsFactory();

    private TransportZoneOptionsFactory() {}

    @Override
    public final Object invoke() {
        // Mask 3 (binary 11) covers both arguments, so each takes its declared default.
        return new PushAvStreamTransportTrait.TransportZoneOptionsStruct();
    }
}
