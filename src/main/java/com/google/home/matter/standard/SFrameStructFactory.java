/*
 * Singleton building a fresh SFrameStruct per invoke, its short argument zero and next two null;
 * the private constructor makes INSTANCE the only instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SFrameStructFactory implements Function0<WebRtcTransportProviderTrait.SFrameStruct> {
    static final SFrameStructFactory INSTANCE = new SFrameStructFactory();

    private SFrameStructFactory() {}

    @Override
    public final WebRtcTransportProviderTrait.SFrameStruct invoke() {
        return new WebRtcTransportProviderTrait.SFrameStruct((short) 0, null, null, 7, null);
    }
}
