/*
 * Singleton supplier of empty provider-side IceCandidateStruct values: INSTANCE is the only
 * instance since the constructor is private, and each invoke builds a fresh struct.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class IceCandidateStructFactory implements Function0<WebRtcTransportProviderTrait.IceCandidateStruct> {
    static final IceCandidateStructFactory INSTANCE = new IceCandidateStructFactory();

    private IceCandidateStructFactory() {}

    @Override
    public final WebRtcTransportProviderTrait.IceCandidateStruct invoke() {
        return new WebRtcTransportProviderTrait.IceCandidateStruct(null, null, null, 7, null);
    }
}
