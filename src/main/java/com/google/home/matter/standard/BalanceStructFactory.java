/*
 * Singleton Function0 whose invoke reads the adapter's static field and then builds a new
 * EnergyPreferenceTrait.BalanceStruct, exactly as BalanceStructDefaultFactory does. Each caller
 * gets its own instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class BalanceStructFactory implements Function0 {
    static final BalanceStructFactory INSTANCE = new BalanceStructFactory();

    private BalanceStructFactory() {
    }

    @Override
    public final Object invoke() {
        // Touches the adapter class; the value itself is unused.
        int adapterVersion = EnergyPreferenceTrait.Attributes.Adapter.initToken;
        return new EnergyPreferenceTrait.BalanceStruct((byte) 0, null, 3, null);
    }
}
