/*
 * Shared stateless no-argument function. Each invoke first reads the adapter's marker field and
 * then returns a new ErrorStateStruct built from a zero byte and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenErrorStateStructFactory implements Function0 {

    static final OvenErrorStateStructFactory INSTANCE = new OvenErrorStateStructFactory();

    private OvenErrorStateStructFactory() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = OvenCavityOperationalStateTrait.Attributes.Adapter.loadMarker;
        // The struct is built without using marker.
        return new OvenCavityOperationalStateTrait.ErrorStateStruct((byte)0, null, null, 7, null);
    }
}
