package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportConfigurationStructFactory implements Function0 {
    static final TransportConfigurationStructFactory INSTANCE = new TransportConfigurationStructFactory();

    private TransportConfigurationStructFactory() {}

    @Override
    public final Object invoke() {
        // Mask 7 covers all three arguments, so each takes its declared default. Each call returns
        // a new struct.
        return new PushAvStreamTransportTrait.TransportConfigurationStruct();
    }
}
