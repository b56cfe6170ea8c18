/*
 * Shared INSTANCE returning a new provider-side SFrameStruct each invoke, with a zero short and
 * two nulls, so no two callers get one object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SFrameStructSupplier implements Function0<WebRtcTransportProviderTrait.SFrameStruct> {
    static final SFrameStructSupplier INSTANCE = new SFrameStructSupplier();

    private SFrameStructSupplier() {}

    @Override
    public final WebRtcTransportProviderTrait.SFrameStruct invoke() {
        return new WebRtcTransportProviderTrait.SFrameStruct((short) 0, null, null, 7, null);
    }
}
