/*
 * Supplies a new IceServerStruct from its no-argument constructor each time invoke runs. The
 * single INSTANCE holds no state, so callers never receive the same struct twice.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class IceServerStructFactory2 implements Function0<WebRtcTransportRequestorTrait.IceServerStruct> {
    static final IceServerStructFactory2 INSTANCE = new IceServerStructFactory2();

    private IceServerStructFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final WebRtcTransportRequestorTrait.IceServerStruct invoke() {
        // Every field takes its declared default.
        return new WebRtcTransportRequestorTrait.IceServerStruct();
    }
}
