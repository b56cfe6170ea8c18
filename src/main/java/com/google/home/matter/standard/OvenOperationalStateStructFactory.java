/*
 * Shared stateless no-argument function that returns a freshly built OperationalStateStruct on
 * every invoke, so each caller gets a separate instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenOperationalStateStructFactory implements Function0 {

    static final OvenOperationalStateStructFactory INSTANCE = new OvenOperationalStateStructFactory();

    private OvenOperationalStateStructFactory() {}

    @Override
    public final Object invoke() {
        // Both fields take their declared defaults.
        return new OvenCavityOperationalStateTrait.OperationalStateStruct();
    }
}
