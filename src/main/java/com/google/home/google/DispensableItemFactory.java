package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispensableItemFactory implements Function0 {
    static final DispensableItemFactory INSTANCE = new DispensableItemFactory();

    private DispensableItemFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new DispenseTrait.DispensableItem();
    }
}
