/*
 * Shared stateless no-argument function. Each invoke returns a new
 * OvenCavityOperationalStateTrait.ErrorStateStruct built from a zero byte and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenErrorStateBlankFactory implements Function0 {

    static final OvenErrorStateBlankFactory INSTANCE = new OvenErrorStateBlankFactory();

    private OvenErrorStateBlankFactory() {}

    @Override
    public final Object invoke() {
        return new OvenCavityOperationalStateTrait.ErrorStateStruct((byte)0, null, null, 7, null);
    }
}
