/*
 * Hands out zone option structs from the no-argument constructor via one shared stateless
 * instance, a new struct per call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportZoneOptionsFactory implements Function0 {
    static final TransportZoneOptionsFactory INSTANCE = new TransportZoneOptionsFactory();

    private TransportZoneOptionsFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportZoneOptionsStruct();
    }
}
