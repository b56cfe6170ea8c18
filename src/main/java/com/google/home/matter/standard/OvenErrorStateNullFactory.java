/*
 * Shared stateless no-argument function. Every invoke returns a separate ErrorStateStruct built
 * from a zero byte and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenErrorStateNullFactory implements Function0 {

    static final OvenErrorStateNullFactory INSTANCE = new OvenErrorStateNullFactory();

    private OvenErrorStateNullFactory() {}

    @Override
    public final Object invoke() {
        return new OvenCavityOperationalStateTrait.ErrorStateStruct((byte)0, null, null, 7, null);
    }
}
