/*
 * Singleton function; each invoke returns a freshly built DispenseTrait.Amount, never a cached
 * instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseAmountFactory implements Function0 {
    static final DispenseAmountFactory INSTANCE = new DispenseAmountFactory();

    private DispenseAmountFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DispenseTrait.Amount();
    }
}
