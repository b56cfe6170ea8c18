/*
 * Singleton Amount factory; mask 3 = 1 | 2 marks 0.0f and null as unset, so both fields keep their
 * declared defaults.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseAmountFactory2 implements Function0 {
    static final DispenseAmountFactory2 INSTANCE = new DispenseAmountFactory2();

    private DispenseAmountFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DispenseTrait.Amount(0.0f, null, 3, null);
    }
}
