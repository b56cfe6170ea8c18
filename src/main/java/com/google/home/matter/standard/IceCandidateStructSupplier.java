/*
 * Creates a fresh requestor-side IceCandidateStruct each time invoke runs, passing nulls for its
 * first three arguments; the private constructor leaves INSTANCE as the only instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class IceCandidateStructSupplier implements Function0<WebRtcTransportRequestorTrait.IceCandidateStruct> {
    static final IceCandidateStructSupplier INSTANCE = new IceCandidateStructSupplier();

    private IceCandidateStructSupplier() {}

    @Override
    public final WebRtcTransportRequestorTrait.IceCandidateStruct invoke() {
        return new WebRtcTransportRequestorTrait.IceCandidateStruct(null, null, null, 7, null);
    }
}
