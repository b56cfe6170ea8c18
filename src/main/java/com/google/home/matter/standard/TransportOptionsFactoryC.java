/*
 * Shared stateless no-argument function. Each invoke builds a fresh TransportOptionsStruct from
 * null arguments and a single zero short.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TransportOptionsFactoryC implements Function0 {

    static final TransportOptionsFactoryC INSTANCE = new TransportOptionsFactoryC();

    private TransportOptionsFactoryC() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportOptionsStruct(null, null, null, (short)0, null, null, null, null, null, null, null, 2047, null);
    }
}
