package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseItemNameSynonymFactory implements Function0 {
    static final DispenseItemNameSynonymFactory INSTANCE = new DispenseItemNameSynonymFactory();

    private DispenseItemNameSynonymFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 defaults both fields, and each invocation builds a distinct ItemNameSynonym.
        return new DispenseTrait.ItemNameSynonym();
    }
}
