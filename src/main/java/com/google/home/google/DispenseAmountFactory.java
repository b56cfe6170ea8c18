package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseAmountFactory implements Function0 {
    static final DispenseAmountFactory INSTANCE = new DispenseAmountFactory();

    private DispenseAmountFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 defaults both fields, so the 0.0f and null are placeholders.
        return new DispenseTrait.Amount();
    }
}
