/*
 * Singleton supplier of default provider-side WebRtcSessionStruct values. Each invoke first
 * touches the provider Adapter static field, then allocates a new struct with zero numbers, false
 * and null references.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class WebRtcTransportProviderSessionFactory implements Function0<WebRtcTransportProviderTrait.WebRtcSessionStruct> {
    static final WebRtcTransportProviderSessionFactory INSTANCE = new WebRtcTransportProviderSessionFactory();

    private WebRtcTransportProviderSessionFactory() {}

    @Override
    public final WebRtcTransportProviderTrait.WebRtcSessionStruct invoke() {
        // Reading the static field initializes the Adapter class.
        int adapterState = WebRtcTransportProviderTrait.Attributes.Adapter.zbb;
        // Nothing is shared between calls.
        return new WebRtcTransportProviderTrait.WebRtcSessionStruct((short) 0, 0L, (short) 0, null, null, null, false, null, null, (byte) 0, 1023, null);
    }
}
