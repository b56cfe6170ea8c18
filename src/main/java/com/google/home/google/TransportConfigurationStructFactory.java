/*
 * Supplies transport configuration structs from the no-argument constructor through one shared,
 * stateless instance; each invoke returns a new struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class TransportConfigurationStructFactory implements Function0 {
    static final TransportConfigurationStructFactory INSTANCE = new TransportConfigurationStructFactory();

    private TransportConfigurationStructFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportConfigurationStruct();
    }
}
