/*
 * Singleton function returning a new EnergyPreferenceTrait.BalanceStruct from its no-argument
 * constructor on every invoke, never a shared one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class EnergyBalanceStructFactory implements Function0 {
    static final EnergyBalanceStructFactory INSTANCE = new EnergyBalanceStructFactory();

    private EnergyBalanceStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EnergyPreferenceTrait.BalanceStruct();
    }
}
