/*
 * Shared stateless no-argument function. Each invoke returns a new TransportOptionsStruct with a
 * zero short argument and null for the other fields.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TransportOptionsDefaultFactory implements Function0 {

    static final TransportOptionsDefaultFactory INSTANCE = new TransportOptionsDefaultFactory();

    private TransportOptionsDefaultFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.TransportOptionsStruct(null, null, null, (short)0, null, null, null, null, null, null, null, 2047, null);
    }
}
