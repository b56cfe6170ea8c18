package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseItemFactory implements Function0 {
    static final DispenseItemFactory INSTANCE = new DispenseItemFactory();

    private DispenseItemFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 15 defaults all four fields, so neither the nulls nor the false value are used.
        return new DispenseTrait.DispenseItem();
    }
}
