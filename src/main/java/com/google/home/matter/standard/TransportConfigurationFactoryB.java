/*
 * Shared stateless no-argument function. Each invoke reads the PushAvStreamTransportTrait
 * adapter's marker field and then returns a new TransportConfigurationStruct built from zero and
 * null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TransportConfigurationFactoryB implements Function0 {

    static final TransportConfigurationFactoryB INSTANCE = new TransportConfigurationFactoryB();

    private TransportConfigurationFactoryB() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = PushAvStreamTransportTrait.Attributes.Adapter.loadMarker;
        // The struct is built without using marker.
        return new PushAvStreamTransportTrait.TransportConfigurationStruct((short)0, null, null, (byte)0, 15, null);
    }
}
