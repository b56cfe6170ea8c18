package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DefaultTransportOptionsFactory implements Function0 {
    static final DefaultTransportOptionsFactory INSTANCE = new DefaultTransportOptionsFactory();

    private DefaultTransportOptionsFactory() {}

    @Override
    public final Object invoke() {
        // Same result as TransportOptionsFactory: mask 511 gives all nine arguments their declared
        // defaults.
        return new PushAvStreamTransportTrait.TransportOptionsStruct();
    }
}
