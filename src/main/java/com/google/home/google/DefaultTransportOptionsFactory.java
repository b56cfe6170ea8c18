/*
 * Supplies transport option structs through one shared, stateless instance, and each invoke
 * returns a newly constructed struct, so no two calls hand back the same object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DefaultTransportOptionsFactory implements Function0 {
    static final DefaultTransportOptionsFactory INSTANCE = new DefaultTransportOptionsFactory();

    private DefaultTransportOptionsFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default.
        return new PushAvStreamTransportTrait.TransportOptionsStruct();
    }
}
