package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class IceServerStructFactory implements Function0<WebRtcTransportProviderTrait.IceServerStruct> {
    static final IceServerStructFactory INSTANCE = new IceServerStructFactory();

    private IceServerStructFactory() {}

    /**
     * Stateless singleton; every invoke returns a distinct IceServerStruct with every field at its
     * declared default.
     */
    @Override
    public final WebRtcTransportProviderTrait.IceServerStruct invoke() {
        return new WebRtcTransportProviderTrait.IceServerStruct();
    }
}
