/*
 * Hands out trigger option structs from the no-argument constructor via one shared stateless
 * instance; every invoke returns a new struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportTriggerOptionsFactory implements Function0 {
    static final TransportTriggerOptionsFactory INSTANCE = new TransportTriggerOptionsFactory();

    private TransportTriggerOptionsFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportTriggerOptionsStruct();
    }
}
