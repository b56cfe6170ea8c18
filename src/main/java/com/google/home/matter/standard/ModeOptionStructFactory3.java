/*
 * Stateless singleton that reads the EnergyEvseModeTrait adapter's static field and then returns a
 * new ModeOptionStruct, built from a zero byte and nulls, on every invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ModeOptionStructFactory3 implements Function0 {
    static final ModeOptionStructFactory3 INSTANCE = new ModeOptionStructFactory3();

    private ModeOptionStructFactory3() {
    }

    @Override
    public final Object invoke() {
        // Touches the adapter class; the value itself is unused.
        int adapterVersion = EnergyEvseModeTrait.Attributes.Adapter.initToken;
        return new EnergyEvseModeTrait.ModeOptionStruct(null, (byte) 0, null, 7, null);
    }
}
