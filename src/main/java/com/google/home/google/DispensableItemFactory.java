package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispensableItemFactory implements Function0 {
    static final DispensableItemFactory INSTANCE = new DispensableItemFactory();

    private DispensableItemFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 15 (bits 0–3) defaults all four fields, and each call creates a separate
        // DispensableItem.
        return new DispenseTrait.DispensableItem();
    }
}
