/*
 * Shared stateless no-argument function whose invoke builds a new AudioStreamStruct from null and
 * zero arguments on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class AudioStreamFactory implements Function0 {

    static final AudioStreamFactory INSTANCE = new AudioStreamFactory();

    private AudioStreamFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.AudioStreamStruct(null, (short)0, 3, null);
    }
}
