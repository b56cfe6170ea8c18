/*
 * Singleton BalanceStruct factory; mask 3 = 1 | 2 marks the zero byte and the null as unset, so
 * both fields take their declared defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyBalanceStructFactory2 implements Function0 {
    static final EnergyBalanceStructFactory2 INSTANCE = new EnergyBalanceStructFactory2();

    private EnergyBalanceStructFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = EnergyPreferenceTrait.Attributes.Adapter.zbb;
        return new EnergyPreferenceTrait.BalanceStruct((byte) 0, null, 3, null);
    }
}
