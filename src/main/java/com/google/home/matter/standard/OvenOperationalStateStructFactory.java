package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenOperationalStateStructFactory implements Function0 {

    static final OvenOperationalStateStructFactory INSTANCE = new OvenOperationalStateStructFactory();

    private OvenOperationalStateStructFactory() {}

    @Override
    public final Object invoke() {
        // Reads a static field so the adapter class is initialized.
        int marker = OvenCavityOperationalStateTrait.Attributes.Adapter.loadMarker;
        // The 3 (binary 11) marks both arguments as defaulted, so the zero byte and null passed
        // here are replaced by declared defaults.
        return new OvenCavityOperationalStateTrait.OperationalStateStruct((byte)0, null, 3, null);
    }
}
