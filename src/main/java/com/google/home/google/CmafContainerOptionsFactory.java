/*
 * Hands out CMAF container option structs built with the no-argument constructor through one
 * shared stateless instance; every invoke returns a separate object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CmafContainerOptionsFactory implements Function0 {
    static final CmafContainerOptionsFactory INSTANCE = new CmafContainerOptionsFactory();

    private CmafContainerOptionsFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.CmafContainerOptionsStruct();
    }
}
