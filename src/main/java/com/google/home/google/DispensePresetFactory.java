/*
 * Singleton no-argument function that gives every invoke its own new DispenseTrait.Preset rather
 * than a shared cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class DispensePresetFactory implements Function0 {
    static final DispensePresetFactory INSTANCE = new DispensePresetFactory();

    private DispensePresetFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new DispenseTrait.Preset();
    }
}
