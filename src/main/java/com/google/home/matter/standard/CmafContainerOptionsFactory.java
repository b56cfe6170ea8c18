/*
 * Shared stateless no-argument function. Each invoke returns a new CmafContainerOptionsStruct
 * built from null and zero arguments, so no two callers receive the same instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class CmafContainerOptionsFactory implements Function0 {

    static final CmafContainerOptionsFactory INSTANCE = new CmafContainerOptionsFactory();

    private CmafContainerOptionsFactory() {}

    @Override
    public final Object invoke() {
        return new PushAvStreamTransportTrait.CmafContainerOptionsStruct(null, (short)0, (short)0, null, null, null, null, null, 255, null);
    }
}
