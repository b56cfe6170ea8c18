/*
 * Stateless singleton that returns a fresh EnergyPreferenceTrait.BalanceStruct on each invoke,
 * after reading a static field of the attributes adapter class.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class BalanceStructDefaultFactory implements Function0 {
    static final BalanceStructDefaultFactory INSTANCE = new BalanceStructDefaultFactory();

    private BalanceStructDefaultFactory() {
    }

    @Override
    public final Object invoke() {
        // Touches the adapter class; the value itself is unused.
        int adapterVersion = EnergyPreferenceTrait.Attributes.Adapter.initToken;
        // Each call builds a new struct, so callers never share one instance.
        return new EnergyPreferenceTrait.BalanceStruct((byte) 0, null, 3, null);
    }
}
