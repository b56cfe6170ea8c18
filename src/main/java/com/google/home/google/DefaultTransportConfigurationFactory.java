/*
 * Builds a new transport configuration struct on each invoke from fixed arguments (a zero short,
 * nulls and the constant 7) through one shared stateless instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DefaultTransportConfigurationFactory implements Function0 {
    static final DefaultTransportConfigurationFactory INSTANCE = new DefaultTransportConfigurationFactory();

    private DefaultTransportConfigurationFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportConfigurationStruct((short) 0, null, null, 7, null);
    }
}
