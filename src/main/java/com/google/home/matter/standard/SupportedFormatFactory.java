/*
 * Shared stateless no-argument function that returns a new SupportedFormatStruct on every invoke,
 * so callers never share one instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class SupportedFormatFactory implements Function0 {

    static final SupportedFormatFactory INSTANCE = new SupportedFormatFactory();

    private SupportedFormatFactory() {}

    @Override
    public final Object invoke() {
        // Both fields take their declared defaults.
        return new PushAvStreamTransportTrait.SupportedFormatStruct();
    }
}
