/*
 * Singleton Amount factory where mask 3 = 1 | 2 flags 0.0f and null as defaulted, so each call
 * yields a new all-default Amount.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseAmountFactory3 implements Function0 {
    static final DispenseAmountFactory3 INSTANCE = new DispenseAmountFactory3();

    private DispenseAmountFactory3() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DispenseTrait.Amount(0.0f, null, 3, null);
    }
}
