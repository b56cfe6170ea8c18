package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyBalanceStructFactory implements Function0 {
    static final EnergyBalanceStructFactory INSTANCE = new EnergyBalanceStructFactory();

    private EnergyBalanceStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 sets both parameter bits, so the zero byte and null are placeholders and never
        // stored.
        return new EnergyPreferenceTrait.BalanceStruct();
    }
}
