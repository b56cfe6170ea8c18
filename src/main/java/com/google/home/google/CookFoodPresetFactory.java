/*
 * Singleton no-argument function that gives every invoke its own new CookTrait.FoodPreset rather
 * than a shared cached instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CookFoodPresetFactory implements Function0 {
    static final CookFoodPresetFactory INSTANCE = new CookFoodPresetFactory();

    private CookFoodPresetFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field takes its declared default.
        return new CookTrait.FoodPreset();
    }
}
