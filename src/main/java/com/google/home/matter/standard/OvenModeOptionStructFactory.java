/*
 * Shared stateless no-argument function. Each invoke reads the OvenModeTrait adapter's marker
 * field and then returns a new ModeOptionStruct built from a zero byte and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenModeOptionStructFactory implements Function0 {

    static final OvenModeOptionStructFactory INSTANCE = new OvenModeOptionStructFactory();

    private OvenModeOptionStructFactory() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = OvenModeTrait.Attributes.Adapter.loadMarker;
        return new OvenModeTrait.ModeOptionStruct(null, (byte)0, null, 7, null);
    }
}
