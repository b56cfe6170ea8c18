/*
 * Shared stateless no-argument function whose every invoke returns a separate
 * TransportConfigurationStruct built from zero and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TransportConfigurationFactoryC implements Function0 {

    static final TransportConfigurationFactoryC INSTANCE = new TransportConfigurationFactoryC();

    private TransportConfigurationFactoryC() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportConfigurationStruct((short)0, null, null, (byte)0, 15, null);
    }
}
