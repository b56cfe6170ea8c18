/*
 * Shared INSTANCE that produces a default requestor-side WebRtcSessionStruct on every invoke,
 * after reading the requestor Adapter static field so that class is initialized before the struct
 * is built.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class WebRtcTransportRequestorSessionFactory implements Function0<WebRtcTransportRequestorTrait.WebRtcSessionStruct> {
    static final WebRtcTransportRequestorSessionFactory INSTANCE = new WebRtcTransportRequestorSessionFactory();

    private WebRtcTransportRequestorSessionFactory() {}

    @Override
    public final WebRtcTransportRequestorTrait.WebRtcSessionStruct invoke() {
        // Reading the static field initializes the Adapter class.
        int adapterState = WebRtcTransportRequestorTrait.Attributes.Adapter.zbb;
        // Every call returns a new object.
        return new WebRtcTransportRequestorTrait.WebRtcSessionStruct((short) 0, 0L, (short) 0, null, null, null, false, null, null, (byte) 0, 1023, null);
    }
}
