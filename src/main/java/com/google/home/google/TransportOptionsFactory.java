/*
 * Builds a new transport options struct on each invoke from fixed arguments (nulls, a zero short
 * and the constant 511) through one shared stateless instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportOptionsFactory implements Function0 {
    static final TransportOptionsFactory INSTANCE = new TransportOptionsFactory();

    private TransportOptionsFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportOptionsStruct(null, null, null, (short) 0, null, null, null,
                null, null, 511, null);
    }
}
