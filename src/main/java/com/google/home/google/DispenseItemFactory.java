/*
 * Singleton no-argument function that gives every invoke its own new DispenseTrait.DispenseItem
 * rather than a shared cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispenseItemFactory implements Function0 {
    static final DispenseItemFactory INSTANCE = new DispenseItemFactory();

    private DispenseItemFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new DispenseTrait.DispenseItem();
    }
}
