/*
 * Shared INSTANCE that builds a new provider-side IceServerStruct on each invoke, with its first
 * four arguments null, so callers never share one struct between them.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class IceServerStructSupplier implements Function0<WebRtcTransportProviderTrait.IceServerStruct> {
    static final IceServerStructSupplier INSTANCE = new IceServerStructSupplier();

    private IceServerStructSupplier() {}

    @Override
    public final WebRtcTransportProviderTrait.IceServerStruct invoke() {
        return new WebRtcTransportProviderTrait.IceServerStruct(null, null, null, null, 15, null);
    }
}
