/*
 * Shared stateless no-argument function whose invoke builds a new VideoStreamStruct from null and
 * zero arguments on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class VideoStreamFactory implements Function0 {

    static final VideoStreamFactory INSTANCE = new VideoStreamFactory();

    private VideoStreamFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.VideoStreamStruct(null, (short)0, 3, null);
    }
}
